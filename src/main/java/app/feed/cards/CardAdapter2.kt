/*
 * Binds FontInfo items into card rows. Each row shows the item's path and language, loads an image
 * keyed by its first tag, and then passes a bundle of its views to the item's resolver.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.FontInfo
import app.auth.model.ViewBundle
import app.image.loader2.ImageTransitionOptions
import app.ui.binding3.BindingListAdapter
import app.ui.binding3.BindingListAdapter.BindingViewHolder
import app.databinding.adtype.layout.ItemCardBinding

class CardAdapter2 : BindingListAdapter<FontInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, group: ViewGroup
    ): RecyclerView.ViewHolder = CardViewHolder(inflater.inflate(R.layout.n9j, group, false))

    inner class CardViewHolder(
        view: View
    ) : BindingViewHolder<FontInfo, ItemCardBinding>(view) {

        // Built once per holder on first bind and reused for every item later bound to it. The
        // attach list holds the path, image and language views, and the ignore list is empty.
        private val views by lazy {
            ViewBundle(
                root = view.rootView,
                attachViews = arrayListOf(
                    binding.pathView, binding.imageView, binding.languageView
                ),
                ignoreViews = arrayListOf()
            )
        }

        override fun bind(data: FontInfo) {
            val tags = data.tags
            // Null or empty tags give an empty string, so the image call always gets a non-null
            // key. With tags ["a","b"], only "a" is used.
            val backup = if (tags.isNullOrEmpty()) "" else tags[0]
            binding.pathView.text = data.path
            binding.languageView.text = data.language
            ImageTransitionOptions.getInstance().transitionIntoView(binding.imageView, backup)
            // Runs after the text and image are set, and is skipped when the item has no resolver.
            data.resolver?.accept(views)
        }
    }
}
