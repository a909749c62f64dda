/*
 * Shows a list of LinkItem rows, each with an image loaded from the item's labelText, a text label
 * and a badge for remote items. onCreateViewHolder inflates the row layout, and each ViewHolder
 * installs a throttled click that passes the view, its current position and the item to uriValue.
 * bind then sets visibility, text and the image request for that item.
 */
package app.main.ui.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lib.image.ImageLoader
import app.lib.image.load.resource.transform.CircleCropTransformation
import app.lib.image.request.ImageRequestFactory
import app.feature.base.binding.BindingListAdapter
import app.text.util.DisplayUtils
import app.ads.session.manager.ThrottledClicks
import app.data.repository2.binding.ImageItemViews
import app.cache.model.LinkItem

class AdTemplateView : BindingListAdapter<LinkItem>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        val view = layoutInflater.inflate(R.layout.i8, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) :
        BindingViewHolder<LinkItem, ImageItemViews>(view) {
        init {
            ThrottledClicks.setThrottledClick(itemView) {
                // layoutPosition is read at click time, so the item reported matches the row's
                // current place. Nothing happens while uriValue is null.
                uriValue?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as LinkItem)
            }
        }

        override fun bind(item: LinkItem) {
            val displayUtils = DisplayUtils.instance
            // The request options are rebuilt on every bind, with sizes given in dp and converted
            // to pixels.
            val builder = ImageRequestFactory.transformOf(CircleCropTransformation(displayUtils.dpToPx(8.0f)))
                .resize(displayUtils.dpToPx(300.0f), displayUtils.dpToPx(300.0f))

            // Without an image URL the empty label is shown instead of the image.
            when {
                // Null and empty strings both take this branch.
                item.labelText.isNullOrEmpty() -> {
                    binding.emptyLabel.visibility = View.VISIBLE
                    binding.textContainer.visibility = View.GONE
                }

                else -> {
                    binding.emptyLabel.visibility = View.GONE
                    binding.textContainer.visibility = View.VISIBLE
                    ImageLoader.with(binding.image)
                        .newRequest()
                        .load(item.labelText)
                        .apply(builder).placeholder(R.drawable.ac_).error(R.drawable.ac_)
                        .into(binding.image)
                }
            }

            binding.label.setText(item.valueString)

            when {
                // Both branches set visibility because holders are recycled, and a badge shown for
                // an earlier remote item would otherwise stay visible.
                item.isRemote -> {
                    binding.remoteBadge.visibility = View.VISIBLE
                }

                else -> {
                    binding.remoteBadge.visibility = View.GONE
                }
            }
        }
    }
}
