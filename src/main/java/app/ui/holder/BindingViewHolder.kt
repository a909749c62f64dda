/*
 * Binds rows through data binding. bind fills the binding, then flushes it at once so the row
 * shows the new item before drawing.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<T : Any, VB : ViewDataBinding?>(view: View) :
    BaseViewHolder2<T>(view) {
    val binding = DataBindingUtil.bind<VB>(view)!!

    override fun bind(item: T) {
        bindData(item)
        binding.executePendingBindings()
    }

    abstract fun bindData(item: T)
}
