/*
 * Fills each row with an AdHost item: retryBackoff() goes to the title view and elapsed() goes to
 * a second text view after a decoded prefix.
 */
package app.ui.adapter2

import android.mhlife.bigver.R
import app.model.state.AdHost
import app.text.decrypt.StringDecrypt
import app.ui.binding4.AdapterFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AdLoader : BaseQuickAdapter<AdHost, BaseDataBindingHolder<AdapterFactory>>(R.layout.m67) {
    override fun convert(holder: BaseDataBindingHolder<AdapterFactory>, item: AdHost) {
        holder.dataBinding?.titleView?.text = item.retryBackoff()
        // The decoded prefix is joined in front of elapsed() by string concatenation.
        holder.dataBinding?.elapsedView?.text = StringDecrypt.decrypt2("".toByteArray(), 0x6b) + item.elapsed()
    }

}
