/*
 * Lists NetworkRoute items as rows that show the endpoint's icon, name, optional target title and
 * formatted count. Taps on the icon view go to the uriValue listener, along with the tapped
 * position and item.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.session.manager.ThrottledClicks
import app.android.util.FileUtil
import app.download.model2.NetworkRoute
import app.feature.base.binding.BindingListAdapter
import app.ui.binding4.IconItemViews

class IconItemAdapter : BindingListAdapter<NetworkRoute>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.rav, group, false)
        return IconItemViewHolder(view)
    }

    inner class IconItemViewHolder(view: View) :
        BindingViewHolder<NetworkRoute, IconItemViews>(view), View.OnClickListener {
        init {
            // Only iconView responds to clicks, not the whole row. This holder is the click
            // listener for every item it is later bound to.
            ThrottledClicks.setThrottledClickListener(binding.iconView, this)
        }

        override fun bind(model: NetworkRoute) {
            binding.item = model
            binding.image.setImageDrawable(model.endpoint.icon)
            binding.title.setText(model.endpoint.name)
            // A null target and an empty title both give "", which sets the subtitle to GONE.
            // Visibility is set in both branches because a reused holder may still carry the
            // previous row's state.
            val text: CharSequence = model.endpoint.target?.title ?: ""
            if (text.isNotEmpty()) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = text
            } else {
                binding.subtitle.visibility = View.GONE
            }
            binding.size.text = FileUtil.formatSizeDecimal(model.endpoint.count)
        }

        override fun onClick(v: View) {
            val listener = uriValue
            if (listener != null) {
                listener.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as NetworkRoute)
            }
        }
    }
}
