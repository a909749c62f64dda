/*
 * Binds FontInfo items into a compact layout, R.layout.ko9, showing path, style and language as
 * title, subtitle and caption. After each bind it passes a ViewBundle of those three views, with
 * an empty second list, to the item's resolver when one is set.
 */
package app.feed.cards

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.FontInfo
import app.auth.model.ViewBundle
import app.databinding.adtype.layout.BaseBinding
import app.ui.binding3.BindingListAdapter

class ShortCardAdapter :
    BindingListAdapter<FontInfo>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return ShortCardHolder(
            inflater.inflate(R.layout.ko9, parent, false)
        )
    }

    inner class ShortCardHolder(
        view: View,
    ) : BindingListAdapter.BindingViewHolder<FontInfo, BaseBinding>(view) {
        /**
         * Created on the first getViews call and reused for every later bind of this holder.
         */
        private val viewsLazy = lazy {
            ViewBundle(
                view.rootView,
                arrayListOf<View>(
                    binding.title,
                    binding.subtitle,
                    binding.caption,
                ),
                ArrayList(),
            )
        }

        private fun getViews() = viewsLazy.value

        override fun bind(item: FontInfo) {
            // The fields are assigned directly, so a null path, style or language clears the text,
            // and no view is ever hidden.
            binding.title.text = item.path
            binding.subtitle.text = item.style
            binding.caption.text = item.language
            item.resolver?.accept(getViews())
        }
    }
}
