/*
 * Binds MediaItem rows to image views whose scale is set from the item's progress, with user
 * zooming turned off.
 */
package app.list.adapter

import android.mhlife.bigver.R
import app.binding.anim.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.media.scan.MediaItem
import app.main.media.databinding.ZoomItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ZoomAdapter : BaseBindingAdapter<MediaItem, BaseDataBindingHolder<ZoomItemBinding>>(
    R.layout.a9v
) {
    override fun convert(holder: BaseDataBindingHolder<ZoomItemBinding>, item: MediaItem) {
        // The position is saved as the row's tag, so code reading the view can find its item.
        holder.itemView.tag = holder.adapterPosition
        holder.dataBinding?.let { binding ->
            binding.imageView.setZoomable(false)
            ImageLoader.with(context).load(item.contentUri).into(binding.imageView)
            binding.imageView.setScale(item.progress)
        }
    }
}
