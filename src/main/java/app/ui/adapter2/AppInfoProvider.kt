/*
 * Binds each ItemState into an app info row. Glide loads the icon from url(), showing a
 * placeholder meanwhile. NetworkUsage.formatBytes formats the received and sent byte counts into
 * two text views.
 */
package app.ui.adapter2

import android.mhlife.bigver.R
import app.cache.storage.NetworkUsage
import app.model.state.ItemState
import app.ui.binding4.AppInfoBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class AppInfoProvider : BaseQuickAdapter<ItemState, BaseDataBindingHolder<app.ui.binding4.AppInfoBinding>>(R.layout.pbm) {
    override fun convert(holder: BaseDataBindingHolder<app.ui.binding4.AppInfoBinding>, item: ItemState) {
        holder.dataBinding?.let {
            Glide.with(context).load(item.url()).placeholder(R.drawable.c33).into(it.icon)
            it.titleView.text = item.name()
            // The container view shows received bytes and the subtitle view shows sent bytes.
            it.container.text = NetworkUsage.formatBytes(item.rxBytes())
            it.subtitle.text = NetworkUsage.formatBytes(item.txBytes())
        }
    }

}
