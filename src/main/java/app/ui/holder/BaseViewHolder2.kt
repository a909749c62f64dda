/*
 * Row holder contract: the adapter hands each row's item to bind.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
