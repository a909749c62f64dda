/*
 * Renders one group of AdItem entries per row: a header with the group's summed total, a title
 * from the pair's key and the first item's weekday, and a nested BaseAdapter listing the items.
 */
package app.ui.adapter2

import android.graphics.Color
import android.mhlife.bigver.R
import app.cache.storage.DateUtils
import app.cache.storage.LedgerStore
import app.cache.storage.SpanBuilder
import app.model.state.AdItem
import app.text.decrypt.StringDecrypt
import app.ui.binding4.AdTemplateBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.b.x.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AdTemplateView : BaseQuickAdapter<Pair<String, List<AdItem>>, BaseDataBindingHolder<AdTemplateBinding>>(R.layout.osu) {
    override fun convert(holder: BaseDataBindingHolder<AdTemplateBinding>, pair: Pair<String, List<AdItem>>) {
        holder.dataBinding?.let {
            val summary = LedgerStore.sumOf(pair.second)
            it.amountView.text = StringDecoder.decodeBytes("".toByteArray(), 0xa2) + summary.toDouble()
            // This indexes the first entry, so each group's list must hold at least one item.
            val week = DateUtils.weekdayOf(pair.second[0].timestamp())
            // Only the weekday substring gets size 13 and the decoded color, while the key and
            // separator keep the view's default style.
            val s = SpanBuilder()
                .text(pair.first + StringDecoder.decodeBytes("".toByteArray(), 0x6c) + week)
                .absoluteSize(13, week)
                .foreground(Color.parseColor(StringDecrypt.decrypt2("".toByteArray(), 0x4f)), week)
                .getText()
            it.titleView.text = s
            it.list.layoutManager = LinearLayoutManager(context)
            val adapter = BaseAdapter()
            it.list.adapter = adapter
            val list = pair.second
            adapter.setList(list)
            // With 3 items, apiHost becomes 2, so BaseAdapter hides the third row's container.
            if (list.size > 0) adapter.apiHost = list.size - 1
        }
    }

}
