/*
 * Base view holder that wraps a data-binding object, uses its root as the item view and exposes
 * that view's context.
 */
package app.recycler.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class
BindingViewHolder<Data, Binding : ViewDataBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root), AdHost<Data> {
    open val context: Context
        get() = itemView.context
}
