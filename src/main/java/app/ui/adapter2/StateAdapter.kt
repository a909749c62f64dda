/*
 * Binds StateItem records to rows from a data-binding layout, setting each row's icon from
 * item.icon and its title and value from the item's fields as strings. The init block registers a
 * view id through cacheSize, and a row whose binding is null is left unchanged.
 */
package app.ui.adapter2

import android.mhlife.bigver.R
import app.binding.anim.BaseBindingAdapter
import app.model.state.StateItem
import app.ui.binding4.StateItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class StateAdapter : BaseBindingAdapter<StateItem, BaseDataBindingHolder<StateItemBinding>>(R.layout.f0x) {

    init {
        cacheSize(R.id.hh8)
    }

    override fun convert(holder: BaseDataBindingHolder<StateItemBinding>, item: StateItem) {
        holder.dataBinding?.apply {
            iconView.setImageResource(item.icon)
            titleText.text = item.title.toString()
            valueText.text = item.value.toString()
        }
    }
}
