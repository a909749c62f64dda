/*
 * Keeps its own list of items and maps positions to them, so a subclass only inflates a holder and
 * binds one item. viewType is ignored, which gives one kind of row.
 */
package app.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of one type: subclasses create their holders from an inflater and bind one item each.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    abstract fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, items[position])

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    fun setItems(list: List<T>?) {
        items.clear()
        // The items are copied, so later changes to the caller's list do not show; null leaves the
        // list empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
