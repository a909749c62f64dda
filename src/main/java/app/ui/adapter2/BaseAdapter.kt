/*
 * Binds each AdItem into a row showing an icon looked up by title, the title and its amount; the
 * row at position apiHost has its container hidden.
 */
package app.ui.adapter2

import android.mhlife.bigver.R
import android.view.View
import app.cache.storage.LedgerStore
import app.model.state.AdItem
import app.ui.binding4.AdHostBinding
import com.b.x.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class BaseAdapter : BaseQuickAdapter<AdItem, BaseDataBindingHolder<AdHostBinding>>(R.layout.zss) {
    // Adapter position whose container view is hidden
    var apiHost = -1
    override fun convert(holder: BaseDataBindingHolder<AdHostBinding>, item: AdItem) {
        holder.dataBinding?.let {
            // When the title has no map entry, the icon is not set.
            val resId = LedgerStore.visibleEntries()[item.title]
            resId?.also { _ ->
                it.icon.setImageResource(resId)
            }
            it.titleView.text = item.title
            it.amountView.text = StringDecoder.decodeBytes(byteArrayOf(0xAD.toByte()), 220) + item.amount().toDouble()
            // The default of -1 matches no position, so nothing is hidden until apiHost is set.
            if (holder.adapterPosition == apiHost) {
                it.container.visibility = View.GONE
            }

        }
    }

}
