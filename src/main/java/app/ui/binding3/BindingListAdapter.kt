/*
 * Adapter base for view holders that fill their views through data binding. onBindViewHolder
 * treats every holder as a BindingViewHolder, calls its bind, then executes pending bindings so
 * the row shows the new values right away instead of on the next frame.
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter

/**
 * @desc BindingListAdapter
 */
abstract class BindingListAdapter<T> : BaseAdapter<T, RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val viewHolder = holder as BindingViewHolder<T, *>
        viewHolder.bind(item)
        viewHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The non-null assertion throws if the item view was not inflated from a data-binding
         * layout.
         */
        val binding: DB = DataBindingUtil.bind(view)!!

        abstract fun bind(item: T)
    }
}
