/*
 * Lists MediaItem entries in a RecyclerView and shows each one as an image through Glide.
 * BindingListAdapter handles the list itself, while this class inflates the row layout and binds
 * each item's path to the row's ImageView.
 */
package app.recycle.bin.ui.adapter

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.feature.base.binding.BindingListAdapter
import app.text.util.DisplayUtils
import app.cache.model.MediaItem
import com.recycle.bin.databinding.ItemRecycledBinding

class RecycledItemAdapter : BindingListAdapter<MediaItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.qow, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder<MediaItem, ItemRecycledBinding>(itemView) {

        override fun bind(item: MediaItem) {
            // Center-cropped thumbnail with 8dp rounded corners
            val imageRequest = RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(DisplayUtils.dpToPx(8f))
            )

            // Loading into the row's ImageView replaces any request still pending for that view,
            // so a recycled row does not show the previous item's picture. thumbnail(0.5f) first
            // shows a half-size version while the full image loads.
            Glide.with(binding.imageView)
                .asBitmap()
                .apply(imageRequest)
                .load(item.path)
                .thumbnail(0.5f)
                .into(binding.imageView)

        }

    }
}
