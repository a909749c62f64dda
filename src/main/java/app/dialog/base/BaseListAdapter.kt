/*
 * Adapter base that stores three optional listeners (item click, item long click and a plain view
 * click) and hands them back through getters, plus an inflate helper for item layouts. Each setter
 * replaces the previous listener, and null clears it.
 */
package app.dialog.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : BaseAdapter<T, VH>() {

    private var itemClickListener: OnItemClickListener2<T>? = null

    private var result: OnItemLongClickListener<T>? = null

    private var clickListener: View.OnClickListener? = null

    /**
     * Returns the long-click listener stored by setResult.
     */
    fun getPathValue(): OnItemLongClickListener<T>? {
        return result
    }

    fun inflateItem(inflater: LayoutInflater, group: ViewGroup, layoutId: Int): View {
        // attachToRoot is false, so the parent's layout params are applied while RecyclerView
        // stays in charge of adding the view.
        return inflater.inflate(layoutId, group, false)
    }

    /**
     * Returns the listener stored by setItemClickListener.
     */
    val uriValue: OnItemClickListener2<T>?
        get() = itemClickListener

    fun setResult(result: OnItemLongClickListener<T>?) {
        this.result = result
    }
    /**
     * Returns the listener stored by setClickListener.
     */
    fun getStatusValue(): View.OnClickListener? {
        return clickListener
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener2<T>?) {
        this.itemClickListener = itemClickListener
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

    interface OnItemClickListener2<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }



}
