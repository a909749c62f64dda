/*
 * Shows FeatureGate items as RecyclerView rows, loading each row's image from iconRes and its
 * button, title and caption text from the item's settings. Each holder attaches throttled click
 * listeners to the row and its button when it is created. Both listeners pass the view, position
 * and item to uriValue and then record a tracking event.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.session.manager.ThrottledClicks.setThrottledClick
import app.feature.base.binding.BindingListAdapter
import app.feature.gate.ui.FeatureGate
import app.fragment.ui.FragmentHelper
import app.ui.binding4.ActionItemBinding
import cacheSize.image.loader.load

class ActionAdapter : BindingListAdapter<FeatureGate>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.bkt, parent, false)
        return ActionHolder(view)
    }

    inner class ActionHolder(view: View) : BindingViewHolder<FeatureGate, ActionItemBinding>(view) {
        override fun bind(item: FeatureGate) {
            with(binding) {
                image.load(item.iconRes)
                button.text = item.settings.primaryStore
                title.text = item.settings.createSettings()
                caption.text = item.settings.isFlagEnabled
            }
        }

        /**
         * Listeners are set here instead of in bind, so a recycled holder keeps one listener per
         * view and reads the item only when clicked.
         */
        init {
            view.setThrottledClick {
                uriValue?.onItemClick(it, layoutPosition, adapter.items[layoutPosition])
                // This runs even when uriValue is null, because the safe call skips only
                // onItemClick.
                FragmentHelper.Tracker.track(true)
            }

            // The button repeats the row's action, so a tap on either reports the same item and is
            // tracked the same way.
            binding.button.setThrottledClick {
                uriValue?.onItemClick(it, layoutPosition, adapter.items[layoutPosition])
                FragmentHelper.Tracker.track(true)
            }
        }
    }

}
