/*
 * Shows MediaItem rows in a RecyclerView through a FragmentBinding holder: each R.layout.vit row
 * loads item.artistName, center-cropped, into binding.adTemplateView and shows binding.container
 * only when item.uri equals a decoded string. Throttled clicks reach uriValue's onItemClick with
 * the clicked view, the row position and the item.
 */
package app.ui.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.feature.base.binding.BindingListAdapter
import app.ui.media.binding.FragmentBinding
import app.cache.model.MediaItem
import app.ui.util.click.setThrottledClick
import com.b.x.StringDecoder

class VitAdapter : BindingListAdapter<MediaItem>() {

    inner class VitViewHolder(view: View) : BindingListAdapter.BindingViewHolder<MediaItem, FragmentBinding>(view) {

        init {
            // Forwards item clicks to the adapter's listener, if one is set.
            view.setThrottledClick {
                // layoutPosition is read at click time, not captured in bind, so the lookup in
                // adapter.items follows the row's current place in the list.
                uriValue?.onItemClick(
                    it, layoutPosition, adapter.items[layoutPosition] as MediaItem
                )
            }
        }

        override fun bind(item: MediaItem) {
            ImageLoader.load(binding.adTemplateView).centerCrop().url(item.artistName).thumbnail(0.33f).build().into(binding.adTemplateView)

            // Visibility is set on both paths since a recycled holder would otherwise carry over
            // the container state from the item it showed before.
            if (item.uri == StringDecoder.decodeBytes(byteArrayOf(), 0x4c)) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.vit, group, false)
        return VitViewHolder(view)
    }
}
