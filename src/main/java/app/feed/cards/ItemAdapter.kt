/*
 * Shows each Criteria item as a page load hosted in a plain FrameLayout row. The holder wraps its
 * frame in a ViewGroupHost once. Binding either starts a load through the PageLoader singleton and
 * stores the result on the item, or attaches the stored result to the current host. Because the
 * result lives on the item, a recycled row is reattached rather than reloaded.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseAdapter
import app.download.model.ResultCallback
import app.config3.PageLoader
import app.ui.host2.ViewGroupHost
import app.main.common.data.page.host.forViewGroup
import app.settings.model.TypedValue2
import app.pageload.state.PageLoad
import app.cart.model.Criteria
import app.text.decrypt.StringDecrypt

class ItemAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val itemCache: ResultCallback<TypedValue2<PageLoad>>,
) : BaseAdapter<Criteria, ItemAdapter.LayoutHolder>() {

    class LayoutHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout = view as FrameLayout
        /**
         * Created once per holder, so every item bound to this row attaches to the same host.
         */
        val item: ViewGroupHost = layout.forViewGroup()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): LayoutHolder = LayoutHolder(FrameLayout(group.context).apply {
        id = R.id.tlg
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = FrameLayout.LayoutParams(-1, -2)
    })

    // Starts the page load on first bind, later binds only re-attach it to the holder.
    override fun onBindViewHolder(holder: LayoutHolder, item: Criteria) {
        item.attachment.let {
            // The load uses the item's key and min, with max set as backup. It also receives the
            // adapter-wide lifecycle owner and callback.
            if (it == null) item.attachment = PageLoader.getInstance().execute(
                PageLoad(item.key, lifecycleOwner, item.min).apply { backup = item.max }, holder.item, itemCache
            ) else it attach holder.item
        }
    }

    companion object {
        /**
         * Exposes TAG to Java callers as a plain static field rather than through a getter.
         */
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 86)
    }
}
