/*
 * Binds MediaItem rows in a list: each row's imageView gets the item's contentUri loaded through
 * Glide.
 */
package app.list.adapter

import android.mhlife.bigver.R
import app.binding.anim.BaseBindingAdapter
import com.bumptech.glide.Glide as ImageLoader
import app.media.scan.MediaItem
import app.main.media.databinding.PreviewItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PreviewAdapter : BaseBindingAdapter<MediaItem, BaseDataBindingHolder<PreviewItemBinding>>(
    R.layout.a53
) {
    override fun convert(holder: BaseDataBindingHolder<PreviewItemBinding>, item: MediaItem) {
        // When the holder has no data binding, the row is left as it is.
        holder.dataBinding?.let { binding ->
            ImageLoader.with(context).load(item.contentUri).into(binding.imageView)
        }
    }
}
