/*
 * Shows IndexedItem rows in a RecyclerView, filling the image, title, subtitle and caption from
 * the item's wrapped itemValue. Each holder attaches throttled click listeners to the whole row
 * and to the title when it is created. Both listeners pass the clicked view, the row's position
 * and the item at that position to uriValue, and record no tracking event.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.session.manager.ThrottledClicks.setThrottledClick
import app.feature.base.binding.BindingListAdapter
import app.ui.binding4.ArticleItemBinding
import app.ui.state3.IndexedItem
import cacheSize.image.loader.load

class ArticleAdapter : BindingListAdapter<IndexedItem>() {

    var enabled = true

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.b_6, parent, false)
        return ArticleHolder(view)
    }

    inner class ArticleHolder(view: View) : BindingViewHolder<IndexedItem, ArticleItemBinding>(view) {
        override fun bind(item: IndexedItem) {
            // Every displayed field comes from itemValue and its settings, not from the
            // IndexedItem itself.
            val article = item.itemValue
            with(binding) {
                image.load(article.getIconRes())
                title.text = article.settings.title
                subtitle.text = article.settings.description
                caption.text = article.settings.label
            }
        }

        init {
            view.setThrottledClick {
                // The item is looked up by layoutPosition at click time, so after list updates it
                // is the item now shown in that row.
                uriValue?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as IndexedItem)
            }

            // The title gets its own listener with the same action, so a tap on the title reports
            // the same item as a tap on the row.
            binding.title.setThrottledClick {
                uriValue?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as IndexedItem)
            }
        }
    }

}
