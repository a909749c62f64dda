/*
 * Adapts list items to views in a RecyclerView. Each row inflates a layout whose FrameLayout
 * container is wrapped as a renderer. On bind, an item without a binding has its content loaded
 * for its key through PageLoader, and the returned binding is stored on the item. An item that
 * already has a binding is reattached to the new holder's renderer. Messages from the loader reach
 * the constructor's clickCallback as their kind.
 */
package app.list.adapter2

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.config3.PageLoader
import app.download.model.ResultCallback
import app.list.item.ListItem
import app.pageload.state.LoadEvent
import app.recycler.adapter.BaseAdapter
import app.settings.model.TypedValue2
import app.ui.host2.forViewGroup
import com.b.x.StringDecoder

class AdTemplateView(
    private val owner: LifecycleOwner,
    private val clickCallback:ResultCallback<LoadEvent>
) : BaseAdapter<ListItem, AdTemplateView.PageViewHolder>() {

    companion object {
        @JvmField
        val TAG:String = StringDecoder.decodeBytes(byteArrayOf(),100)

    }

    /**
     * Passes only the message's kind to the click callback; the bind lambda always passes this
     * same adapter.
     */
    private fun dispatchPayload(adapter:AdTemplateView, event: TypedValue2) {
        val cmd = event.kind
        adapter.clickCallback.accept(cmd)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageViewHolder {
        val view = inflater.inflate(R.layout.mh8, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, item: ListItem) {
        val binder = item.binding
        // The first bind starts a load, and the result is cached on the item, so a later rebind to
        // another holder reattaches it instead of loading again.
        if (binder == null) {
            val loader = PageLoader.instance()
            val key = item.key
            val renderer = holder.renderer
            // Items without their own payload get a new DefaultNativeRender.
            val payload = item.payload?:DefaultNativeRender()
            // the two optional loader arguments keep their defaults
            item.binding = loader.loadWithDefaults(
                key,
                renderer,
                owner,
                payload,
            ) { msg ->
                dispatchPayload(this, msg)
            }
        } else {
            binder.attach(holder.renderer)
        }
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: FrameLayout = itemView.findViewById<FrameLayout>(R.id.k17)
        val renderer = container.forViewGroup()
    }
}
