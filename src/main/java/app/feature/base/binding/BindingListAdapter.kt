/*
 * Hands each list item to a data-binding view holder to fill, then applies the pending bindings at
 * once.
 */
package app.feature.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dialog.base.BaseListAdapter

/**
 * List adapter whose view holders bind their items through data binding.
 */
abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Throws if the item layout has no data binding, because bind then returns null.
         */
        val binding: DB = DataBindingUtil.bind(itemView)!!

        abstract fun bind(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Throws ClassCastException for any holder that is not a BindingViewHolder.
        holder as BindingViewHolder<T, *>
        holder.bind(item)
        // Applies the bound values immediately, so the row shows the new item before layout.
        holder.binding.executePendingBindings()
    }

}
