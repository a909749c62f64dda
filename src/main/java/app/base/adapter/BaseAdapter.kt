package app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * One item type's binder in a multitype list (the lists register it for their item class): subclasses create their
 * holders from an inflater and bind one item each; [adapter] is the list's adapter, whose items the holders read.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>()
