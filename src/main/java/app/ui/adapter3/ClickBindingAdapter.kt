/*
 * Inflates one fixed layout per row and wires click and long-click listeners when each view holder
 * is created, leaving data binding to the holder's bind. Subclasses supply the holder through
 * createViewHolder, and callers register child view ids with addClickableIds and listeners through
 * the setters. Child-view listeners go on each registered id found in the row, while the
 * item-level listeners attach to the row's root view. Wiring happens only in onCreateViewHolder,
 * so ids and listeners must be set before rows are first created; later changes reach only newly
 * created holders.
 */
package app.ui.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseAdapter
import app.ui.click.ItemClickHandler
import app.ui.click.ItemClickListener
import app.ui.click.ItemLongClickHandler
import app.ui.click.ItemLongClickListener
import app.ui.holder.BaseViewHolder2
import app.ui.util3.findViewSafely
import com.b.x.StringDecoder

/**
 * 支持点击事件的Adapter
 *
 * 子类可以枚举每个需要点击的View的id
 * 再需要监听时设置监听，自动添加点击事件
 *
 * [addClickableIds]方法可以添加需要点击的View的Id，不需要自己手动添加监听
 *
 */
abstract class ClickBindingAdapter<T : Any, VH : BaseViewHolder2<T>>(
    @param:LayoutRes val layoutRes: Int
) : BaseAdapter<T, VH>() {

    //单击操作
    var clickHandler: ((view: View, position: Int, item: T) -> Unit)? =
        null

    //长按操作
    var longClickHandler: ((view: View, position: Int, item: T) -> Boolean)? =
        null

    //点击监听
    private var clickListener: ItemClickHandler? = null

    //长按监听
    private var longClickListener: ItemLongClickHandler? = null

    //整item的单击监听
    private var adapterClickListener: ItemClickListener? = null

    //整item的长按监听
    private var adapterLongClickListener: ItemLongClickListener? = null

    /**
     * Ids of child views to wire. The linked set drops duplicate ids and keeps the order they were
     * added, which is the order listeners are attached.
     */
    private val selectedIds: LinkedHashSet<Int> = LinkedHashSet()

    fun setClickListener(listener: ItemClickHandler) {
        clickListener = listener
    }

    fun setLongClickListener(listener: ItemLongClickHandler) {
        longClickListener = listener
    }

    fun setAdapterClickListener(listener: ItemClickListener) {
        adapterClickListener = listener
    }

    fun setAdapterLongClickListener(listener: ItemLongClickListener) {
        adapterLongClickListener = listener
    }

    /**
     *  添加需要点击的View id
     * @param ids
     */
    fun addClickableIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            selectedIds.add(id)
        }
    }

    /**
     * 创建ViewHolder：绑定所有需要监听的View监听。
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Logger2.d(StringDecoder.decode(byteArrayOf(), 29), StringDecrypt.decrypt(byteArrayOf(), 153))
        val view =
            inflater.inflate(layoutRes, parent, false)
        // The holder is created before listeners are bound so bindListeners can search its
        // itemView. Holders are reused, so this wiring runs once per holder, not on every bind.
        val holder: VH = createViewHolder(view)
        bindListeners(holder)
        return holder
    }

    abstract fun createViewHolder(view: View): VH

    /**
     * 具体绑定数据：由具体子类实现，可以在holder接口处。
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        // Only delegates to the holder; click wiring is not repeated on rebind.
        holder.bind(item)
    }

    /**
     * 设置点击监听:设置监听时可以自定义点击ID
     * @param holder
     */
    private fun bindListeners(holder: VH) {
        // Each listener is copied into a local so the null check holds, and every holder keeps the
        // listener that was set when it was created.
        val listener = clickListener
        if (listener != null) {
            for (id in selectedIds) {
                // Ids with no matching view in this row are skipped rather than failing.
                val view: View = findViewSafely(holder.itemView, id) ?: continue

                // 确保View可点击
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener {
                    dispatchClick(listener, this, holder, it)
                }
            }
        }
        val longListener = longClickListener
        if (longListener != null) {
            for (id in selectedIds) {
                val view: View = findViewSafely(holder.itemView, id) ?: continue

                // 确保View可点击
                if (!view.isClickable) {
                    view.isClickable = true
                }
                // Returning the listener's result tells Android whether the long press was
                // consumed; returning false lets the normal click follow.
                view.setOnLongClickListener {
                    dispatchAdapterLongClick(longListener, this, holder, it)
                }
            }
        }
        val itemListener = adapterClickListener
        if (itemListener != null) {
            // The whole-row listener sits on itemView, separate from the child-view listeners. A
            // child that handles its own click keeps that touch from reaching the row.
            holder.itemView.setOnClickListener {
                dispatchAdapterClick(itemListener, this, holder, it)
            }
        }
        val itemLongListener = adapterLongClickListener
        if (itemLongListener != null) {
            holder.itemView.setOnLongClickListener {
                dispatchLongClick(itemLongListener, this, holder, it)
            }
        }
    }

    companion object {

        private fun <T : Any, VH : BaseViewHolder2<T>> dispatchClick(
            listener: ItemClickHandler,
            adapter: ClickBindingAdapter<T, VH>,
            holder: BaseViewHolder2<T>,
            view: View
        ) {
            // adapterPosition is read at click time, so it reflects moves since binding, and it
            // may be RecyclerView.NO_POSITION (-1) during a pending layout change.
            listener.onItemClick(adapter.getAdapter(), view, holder.adapterPosition)
        }

        private fun <T : Any, VH : BaseViewHolder2<T>> dispatchLongClick(
            listener: ItemLongClickListener,
            adapter: ClickBindingAdapter<T, VH>,
            holder: BaseViewHolder2<T>,
            view: View
        ):Boolean {
            return listener.onItemLongClick(adapter.getAdapter(), view, holder.adapterPosition)

        }

        private fun <T : Any, VH : BaseViewHolder2<T>> dispatchAdapterClick(
            listener: ItemClickListener,
            adapter: ClickBindingAdapter<T, VH>,
            holder: BaseViewHolder2<T>,
            view: View
        ) {
            listener.onItemClick(adapter.getAdapter(), view, holder.adapterPosition)
        }

        private fun <T : Any, VH : BaseViewHolder2<T>> dispatchAdapterLongClick(
            listener: ItemLongClickHandler,
            adapter: ClickBindingAdapter<T, VH>,
            holder: BaseViewHolder2<T>,
            view: View
        ):Boolean {
            return listener.onItemLongClick(adapter.getAdapter(), view, holder.adapterPosition)

        }
    }
}
