/*
 * Shows menu entries in a RecyclerView, each row inflated from one layout and bound to a MenuItem.
 * The view holder sets the entry's icon and title, then picks a background color by the item's
 * numeric code, and one code also picks its icon from the flashlight state in
 * FlashlightController. Clicks are throttled and passed to uriValue, when it is set, with the
 * view, the current layout position and the item at that position.
 */
package app.ui.screens.main.feature.menu.grid.rows

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.decrypt.StringDecrypt
import app.feature.base.binding.BindingListAdapter
import app.text.util.ResourceProvider
import app.ads.session.manager.ThrottledClicks
import app.ui.screens.binding.ItemBinding
import app.menu.item.MenuItem
import app.torch.FlashlightController
import cacheSize.image.loader.ImageLoader
import com.b.x.StringDecoder

class ItemAdapter : BindingListAdapter<MenuItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the root's layout params are resolved.
        val v = inflater.inflate(R.layout.r93, parent, false)
        return ItemViewHolder(v)
    }

    inner class ItemViewHolder(v: View) : BindingListAdapter.BindingViewHolder<MenuItem, ItemBinding>(v) {

        init {
            // Registered once per holder, not on each bind, so the handler reads layoutPosition
            // and the item when the click happens; a recycled holder reports the item it currently
            // shows.
            ThrottledClicks.setThrottledClick(v) {
                // If uriValue is null, the click is dropped.
                uriValue?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.items[layoutPosition] as MenuItem
                )
            }
        }

        /**
         * Runs on every rebind, and every branch sets the background again, so a recycled row
         * never keeps the previous item's color.
         */
        override fun bind(item: MenuItem) {
            // Default icon and title for every code; the branches below may overwrite them.
            ImageLoader.load(binding.icon, item.iconUrl())
            binding.title.setText(item.titleText())

            // Each item code has its own background color; unknown codes get a fallback title
            when (item.code()) {
                // Codes 101 to 108 set the same title again, so only their background differs.
                101 -> {
                    binding.title.setText(item.titleText())
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // so a bad color string makes the whole bind fail.
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 69))
                    )

                }
                102 -> {
                    binding.title.setText(item.titleText())
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 133))
                    )

                }
                104 -> {
                    binding.title.setText(item.titleText())
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 1))
                    )

                }
                105 -> {
                    binding.title.setText(item.titleText())
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 141))
                    )

                }
                107 -> {
                    binding.title.setText(item.titleText())
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 40))
                    )

                }
                108 -> {
                    binding.title.setText(item.titleText())
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 12))
                    )

                }
                // From 111 on, branches change only the background and keep the title set above.
                111 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 1))
                    )

                }
                211 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 77))
                    )

                }
                311 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 241))
                    )

                }
                411 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 223))
                    )

                }
                // Example: code 511 with the torch off gets iconUrl() loaded above, then a second
                // load of R.drawable.uf_ into the same icon view.
                511 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 222))
                    )
                    // The item's own icon only while the torch is on, a fixed drawable otherwise
                    if (FlashlightController.torchOn) {
                        ImageLoader.load(binding.icon, item.iconUrl())
                    } else {
                        ImageLoader.load(binding.icon, R.drawable.uf_)
                    }

                }
                611 -> {
                    binding.container.setBackgroundColor(

                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 158))
                    )

                }
                711 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 58))
                    )

                }
                811 -> {
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 185))
                    )

                }
                else -> {
                    // Any code not listed, for example 103, replaces the item's title with a
                    // string resource.
                    binding.title.text = ResourceProvider.getString6(R.string.nw_)
                    binding.container.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 93))
                    )
                }
            }
        }
    }

}
