/*
 * Binds each IndexedLabel into an AdItemBinding row, showing the drawable from retryBackoff() as
 * the icon and getLabel() as the title; rows without a data binding are left untouched.
 */
package app.ui.adapter2

import android.mhlife.bigver.R
import app.model.state.IndexedLabel
import app.ui.binding4.AdItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AdHost : BaseQuickAdapter<IndexedLabel, BaseDataBindingHolder<app.ui.binding4.AdItemBinding>>(R.layout.o53) {
    override fun convert(holder: BaseDataBindingHolder<app.ui.binding4.AdItemBinding>, item: IndexedLabel) {
        holder.dataBinding?.let {
            it.icon.setImageResource(item.retryBackoff())
            it.titleView.text = item.getLabel()
        }
    }
}
