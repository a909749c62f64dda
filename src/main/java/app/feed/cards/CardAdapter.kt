/*
 * Renders FontInfo items as cards in a RecyclerView, each inflated from R.layout.mpo and bound
 * through CardBinding. CardHolder fills the header, icon, file name, action and thumbnail from the
 * item. A click on the container marks the item, so the next bind collapses every view of that
 * card. After each bind that is not collapsed, a lazily built ViewBundle of the card's views is
 * passed to the item's resolver, if it has one.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.FontInfo
import app.auth.model.ViewBundle
import app.databinding.adtype.layout.CardBinding
import app.image.loader2.ImageTransitionOptions
import app.text.decrypt.StringDecrypt
import app.ui.binding3.BindingListAdapter
import com.b.x.StringDecoder

class CardAdapter :
    BindingListAdapter<FontInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return CardHolder(
            inflater.inflate(R.layout.mpo, parent, false)
        )
    }

    inner class CardHolder(
        view: View,
    ) : BindingListAdapter.BindingViewHolder<FontInfo, CardBinding>(view) {
        /**
         * Created on first access from bind, not at construction; the first list holds the header,
         * icon, file name, thumbnail and action views, and the second holds only the note.
         */
        private val viewsLazy = lazy {
            ViewBundle(
                view.rootView,
                arrayListOf<View>(
                    binding.header,
                    binding.icon,
                    binding.fileName,
                    binding.thumbnail,
                    binding.action,
                ),
                arrayListOf<View>(binding.note),
            )
        }

        init {
            // Clicking the container flags the item so that its card is hidden on rebind.
            binding.container.setOnClickListener {
                // The position is read when the click happens rather than captured when the
                // listener is set, because the same holder is rebound to different positions.
                val position = layoutPosition
                val item = adapter.items[position] as FontInfo
                item.isItalic = true
                adapter.notifyItemChanged(position)
            }
        }

        /**
         * Delegates to viewsLazy, which has to be declared above this property so the Lazy
         * instance exists when the delegate is set up.
         */
        private val views by viewsLazy

        override fun bind(item: FontInfo) {
            // A flagged item returns early with every view GONE, so no text or image is loaded and
            // the resolver is not called.
            if (item.isItalic) {
                binding.header.visibility = View.GONE
                binding.icon.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.fileName.visibility = View.GONE
                binding.note.visibility = View.GONE
                binding.thumbnail.visibility = View.GONE
                binding.action.visibility = View.GONE
                binding.container.visibility = View.GONE
                return
            } else {
                // Visibility is reset on every unflagged bind because a recycled holder may still
                // have GONE views left from a flagged item.
                binding.header.visibility = View.VISIBLE
                binding.icon.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.fileName.visibility = View.VISIBLE
                binding.note.visibility = View.VISIBLE
                binding.thumbnail.visibility = View.VISIBLE
                binding.action.visibility = View.VISIBLE
                binding.container.visibility = View.VISIBLE
            }
            val header = item.path
            // A null or empty path hides only the header, while the rest of the card stays
            // visible.
            if (header.isNullOrEmpty()) binding.header.visibility =
                View.GONE else binding.header.apply {
                visibility = View.VISIBLE
                text = header
            }

            // The icon loads the first tag, or an empty string when tags is null or empty.
            ImageTransitionOptions.factory.create().transitionIntoView(
                binding.icon,
                item.tags?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
            )
            binding.fileName.text = item.fileName
                ?: StringDecrypt.decrypt2(
                    byteArrayOf(),
                    130
                )
            // The action label is one of two decoded strings, picked by isBold.
            binding.action.text = if (item.isBold) {
                StringDecrypt.decrypt2(
                    byteArrayOf(
                    ), 142
                )
            } else {
                StringDecoder.decodeBytes(
                    byteArrayOf(
                    ), 254
                )
            }
            ImageTransitionOptions.factory.create().transitionIntoView(
                binding.thumbnail,
                item.url.orEmpty(),
            )
            // The first call here builds the bundle, and later binds of this holder reuse the same
            // instance.
            item.resolver?.accept(views)
        }
    }
}
