/*
 * Binds each FontInfo in the list to an inflated grid card. Path and language go into two text
 * views, and the tags area is either hidden or filled with three images taken from the first three
 * tags. Finally the item's resolver, when set, receives a ViewBundle of the title, subtitle and
 * tags views.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.FontInfo
import app.auth.model.ViewBundle
import app.databinding.adtype.layout.GridItemBinding
import app.image.loader2.ImageTransitionOptions
import app.ui.binding3.BindingListAdapter

class GridItemAdapter : BindingListAdapter<FontInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.zyo, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view : View) : BindingListAdapter.BindingViewHolder<FontInfo, GridItemBinding>(view) {
        /**
         * Built on first access and kept for the holder's lifetime, so every later bind on a
         * recycled holder passes the same ViewBundle instance to the resolver.
         */
        private val viewState by lazy { ViewBundle(view.rootView, arrayListOf(binding.title, binding.subtitle, binding.tags), arrayListOf()) }
        override fun bind(item: FontInfo) {
            binding.title.text = item.path
            binding.subtitle.text = item.language

            val tags = item.tags
            // Null and empty lists both collapse the tags area; GONE also removes its space from
            // the layout.
            if (tags.isNullOrEmpty()) {
                binding.tags.visibility = View.GONE
            } else {
                binding.tags.visibility = View.VISIBLE
                ImageTransitionOptions.factory.create().transitionIntoView(binding.image1, tags[0])
                ImageTransitionOptions.factory.create().transitionIntoView(binding.image2, tags[1])
                ImageTransitionOptions.factory.create().transitionIntoView(binding.image3, tags[2])
            }
            item.resolver?.accept(viewState)
        }
    }
}
