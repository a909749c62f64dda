/*
 * Shows recycled items as thumbnails. Each ActionViewHolder loads the item's original file at a
 * reduced size and shows the action view only when the item's mimeType matches one decoded string.
 * Clicks on that view go to the adapter's uriValue listener, along with the layout position and
 * the item at that position.
 */
package app.ui.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.repository2.binding.apiBaseUrl
import app.feature.base.binding.BindingListAdapter
import app.image.loader.ImageLoader
import app.recycle.bin.model.entity.RecycledItem
import com.b.x.StringDecoder

class ActionAdapter : BindingListAdapter<RecycledItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.pys, parent, false)
        return ActionViewHolder(binding)
    }

    inner class ActionViewHolder(view: View) : BindingListAdapter.BindingViewHolder<RecycledItem, apiBaseUrl>(view) {

        /**
         * Does nothing while uriValue is null. Otherwise the item is looked up in the adapter's
         * list by layout position at click time, so it matches what the row currently shows.
         */
        private fun onItemViewClicked(adapter: ActionAdapter, holder: ActionViewHolder, view: View) {
            val listener = adapter.uriValue
            if (listener != null) {
                val layoutPosition = holder.getLayoutPosition()
                listener.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as RecycledItem)
            }
        }

        override fun bind(data: RecycledItem) {
            val item = data
            // 加载缩略图

            ImageLoader.request(binding.thumbnail).load(item.originalPath).sizeMultiplier(0.33F).build().into(binding.thumbnail)

            // 检查mimeType并设置actionView可见性和点击
            if (item.mimeType == StringDecoder.decodeBytes(byteArrayOf(), 229)) {
                binding.actionView.visibility = View.VISIBLE
                // The listener is set only on the visible branch. A row bound as GONE may keep an
                // earlier listener, but it cannot be clicked while hidden.
                binding.actionView.setOnClickListener { v-> onItemViewClicked(this@ActionAdapter, this@ActionViewHolder, v) }
            } else binding.actionView.visibility = View.GONE
        }

    }

}
