/*
 * Binds each FontInfo to an inflated text-and-image card, writing path and language into two text
 * views and loading one image from the first tag. Afterwards the item's resolver, when present,
 * receives a ViewBundle of the title, subtitle and image views.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.FontInfo
import app.auth.model.ViewBundle
import app.databinding.adtype.layout.TextImageBinding
import app.image.loader2.ImageTransitionOptions
import app.ui.binding3.BindingListAdapter

class TextImageAdapter : BindingListAdapter<FontInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.m4q, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view : View) : BindingListAdapter.BindingViewHolder<FontInfo, TextImageBinding>(view) {
        private val viewState by lazy { ViewBundle(view.rootView, arrayListOf(binding.title, binding.subtitle, binding.image), arrayListOf()) }
        override fun bind(item: FontInfo) {
            binding.title.text = item.path
            binding.subtitle.text = item.language

            // Null and empty tags both reach the loader as an empty string, so no view is hidden
            // and the image call runs on every bind.
            val tags = item.tags ?: emptyList()
            val firstTag = if (tags.isNotEmpty()) tags[0] else ""
            ImageTransitionOptions.factory.create().transitionIntoView(binding.image, firstTag)
            item.resolver?.accept(viewState)
        }
    }
}
