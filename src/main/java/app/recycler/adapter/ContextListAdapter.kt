/*
 * Base ListAdapter that builds a LayoutInflater from the Context given to any of its constructors,
 * so subclasses can inflate item views. Diffing uses either the supplied item callback or the
 * supplied differ config. The Context-only constructor falls back to EqualityItemCallback.
 */
package app.recycler.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ContextListAdapter<T : Any, VH : RecyclerView.ViewHolder?> :
    ListAdapter<T, VH> {
    var inflater: LayoutInflater

    constructor( context: Context, diffCallback:  DiffUtil.ItemCallback<T>): super(diffCallback) {
        this.inflater = LayoutInflater.from(context)
    }
    fun isEmpty(): Boolean {
        return itemCount==0
    }
    constructor( context: Context,  config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }
    /**
     * Delegates to the callback constructor, so items are diffed purely by equals().
     */
    constructor( context: Context) : this(context, EqualityItemCallback())

     /**
      * Uses equals() for both checks, so an item that is equal to its predecessor counts as
      * unchanged and is not rebound.
      */
     class EqualityItemCallback<T : Any>() : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
