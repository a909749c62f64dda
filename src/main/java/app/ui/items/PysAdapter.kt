/*
 * Shows MediaItem rows in a RecyclerView: each R.layout.pys row loads item.artistName as an image
 * into binding.adTemplateView and shows binding.container only when item.uri equals a decoded
 * string. Throttled clicks reach uriValue's onItemClick with the clicked view, the row position
 * and the item.
 */
package app.ui.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.text.decrypt.StringDecrypt
import app.feature.base.binding.BindingListAdapter
import app.ui.media.binding.apiBaseUrl
import app.cache.model.MediaItem
import app.ui.util.click.setThrottledClick

class PysAdapter : BindingListAdapter<MediaItem>() {

    inner class PysViewHolder(view: View) : BindingListAdapter.BindingViewHolder<MediaItem, apiBaseUrl>(view) {

        init {
            // Forwards item clicks to the adapter's listener, if one is set.
            view.setThrottledClick {
                // The position is read when the click fires rather than at bind time, so the item
                // taken from adapter.items matches the row's current place.
                uriValue?.onItemClick(
                    it, layoutPosition, adapter.items[layoutPosition] as MediaItem
                )
            }
        }

        override fun bind(item: MediaItem) {
            ImageLoader.load(binding.adTemplateView).url(item.artistName).thumbnail(0.33f).build().into(binding.adTemplateView)

            // Both branches set visibility because holders are recycled; without the else, a
            // reused row would keep the container state left by an earlier item.
            if (item.uri == StringDecrypt.decrypt2(byteArrayOf(), 0x86)) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.pys, group, false)
        return PysViewHolder(view)
    }
}
