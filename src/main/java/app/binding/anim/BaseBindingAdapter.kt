package app.binding.anim

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's quick adapter: one item layout, items bound in [convert]. Item clicks hand the adapter on as itself.
 */
abstract class BaseBindingAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {

    val items: MutableList<T>
        get() = data

    fun setItems(list: Collection<T>?) = setList(list)

    fun setOnItemClickListener(listener: (BaseBindingAdapter<*, *>, View, Int) -> Unit) =
        setOnItemClickListener(OnItemClickListener { _, view, position -> listener(this, view, position) })
}
