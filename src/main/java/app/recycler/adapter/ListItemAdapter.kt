/*
 * Serves as a RecyclerView adapter over a mutable list that it holds by reference. Each mutation
 * edits that list in place and then sends the matching fine-grained notify call. The list may be
 * null. In that case getItemCount reports 0, and addItem and the removals change nothing, while
 * the range-adding methods adopt a new list copied from their argument. Changes made to the list
 * from outside bypass these notifications.
 */
package app.recycler.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class ListItemAdapter<Holder : RecyclerView.ViewHolder, T>(val context: Context, list: MutableList<T>?) : RecyclerView.Adapter<Holder>(), AdContext<T> {
    var items: MutableList<T>? = list
        private set
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun addItem(o: T) {
        this.items?.let {
            it.add(o)
            notifyItemInserted(it.size - 1)
        }
    }

    /**
     * Removes only the first equal element and returns the argument whether or not it was found.
     */
    override fun remove(o: T): T {
        val items = this.items
        if (items != null) {
            val i = items.indexOf(o)
            if (i >= 0) {
                items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        return o
    }

    /**
     * Returns null without notifying when the position is outside 0 until size or the list is
     * null.
     */
    override fun remove(position: Int): T? {
        val items = this.items
        return if (items != null && position >= 0 && position < items.size) {
            val found = items[position]
            items.removeAt(position)
            notifyItemRemoved(position)
            found
        } else {
            null
        }
    }

    override fun clearItems() {
        items?.let { it.clear() }
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    fun getItem(position: Int): T? {
        return items?.let { if (position >= 0 && position < it.size) it[position] else null }
    }

    /**
     * Negative positions still reach addAll and throw.
     */
    override fun addItemsAt(position: Int, list: List<T>) {
        items?.let {
            // positions past the end append and report the old end as the insert start
            val pos = if (position >= it.size) {
                val end = it.size
                it.addAll(list)
                end
            } else {
                it.addAll(position, list)
                position
            }
            notifyItemRangeInserted(pos, list.size)
        } ?: run {
            val l = list.toMutableList()
            items = l
            notifyItemRangeInserted(0, l.size)
        }
    }

    /**
     * Unlike addItemsAt, the position is not clamped, so anything above size makes addAll throw.
     */
    fun insertItems(position: Int, list: List<T>) {
        items?.let {
            val pos = it.size
            it.addAll(position, list)
            notifyItemRangeInserted(position, list.size)
        } ?: run {
            val l = list.toMutableList()
            items = l
            notifyItemRangeInserted(0, l.size)
        }
    }

    override fun appendItems(list: List<T>) {
        items?.let {
            val pos = it.size
            it.addAll(list)
            notifyItemRangeInserted(pos, list.size)
        } ?: run {
            val l = list.toMutableList()
            items = l
            notifyItemRangeInserted(0, l.size)
        }
    }

    /**
     * The comparison is structural, so an equal list is not adopted, though a full refresh is
     * still sent. Otherwise the old list is cleared in place before the swap, which empties it for
     * anyone else holding it.
     */
    override fun replaceItems(list: MutableList<T>) {
        if (this.items != list) {
            items?.let { it.clear() }
            this.items = null
            this.items = list
        }
        notifyDataSetChanged()
    }

    /**
     * The position must lie within 0..size, or the add throws.
     */
    override fun insertItem(position: Int, o: T) {
        items?.add(position, o)
        return notifyItemInserted(position)
    }
}
