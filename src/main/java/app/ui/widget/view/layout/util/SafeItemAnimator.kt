/*
 * Item animator that, when change animations are off, reports change events finished at once
 * instead of animating them; install reuses any instance already on the list.
 */
package app.ui.widget.view.layout.util

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

open class SafeItemAnimator: DefaultItemAnimator(){
    fun install(recyclerView: RecyclerView): SafeItemAnimator {
        // Returns the animator actually in use: if the list already has a SafeItemAnimator, that
        // one is kept and this instance is not attached.
        return recyclerView.getItemAnimator().let { itemAnimator -> if (itemAnimator is SafeItemAnimator) itemAnimator else this.also { recyclerView.setItemAnimator(this); } };
    };
    override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
        return if (getSupportsChangeAnimations()) super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop) else {
            // When both sides are the same holder, it is reported only once, as the old one;
            // returning false tells RecyclerView that no animation is pending.
            if (oldHolder == newHolder) {
                oldHolder?.let { dispatchChangeFinished(it, true); };
            }else {
                oldHolder?.let { dispatchChangeFinished(it, true); };
                newHolder?.let { dispatchChangeFinished(it, false); };
            }
            false;
        };
    };
    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    };
};
