/*
 * Lists recycled items with their selection state, the days since recycling and a thumbnail. Each
 * SelectableViewHolder registers two throttled click handlers when it is created. The whole row
 * reports to the adapter's uriValue listener, and the inner layout reports to the separate
 * listener field. bind reads the selection from the shared TaskListViewModel instance, so a row's
 * background changes only when that row is bound again.
 */
package app.ui.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.session.manager.ThrottledClicks
import app.data.repository2.binding.BannerBinding
import app.download.queue.TaskListViewModel
import app.feature.base.binding.BindingListAdapter
import app.image.loader.ImageLoader
import app.recycle.bin.model.entity.RecycledItem
import app.storage.StorageUtils
import app.text.decrypt.StringDecrypt
import app.text.util.getString6

class SelectableAdapter : BindingListAdapter<RecycledItem>() {

    /**
     * Receives clicks on binding.layout only, since row clicks go to uriValue instead. While it is
     * null, those clicks are ignored.
     */
    var listener: OnItemClickListener2<RecycledItem>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.ls5, parent, false)
        return SelectableViewHolder(binding)
    }

   inner class SelectableViewHolder(view: View) : BindingListAdapter.BindingViewHolder<RecycledItem, BannerBinding>(view) {

      init {
          // Registered once per holder in init, not in bind, so reused rows do not collect
          // duplicate handlers. The position and item are read when the click happens.
          ThrottledClicks.setThrottledClick(view) { view->
              val itemClickListener = uriValue
              itemClickListener?.onItemClick(view, layoutPosition, this@SelectableAdapter.items[layoutPosition] as RecycledItem
              )
          }
          ThrottledClicks.setThrottledClick(binding.layout) {
              v->
              val listener = listener
              listener?.onItemClick(v, layoutPosition, this@SelectableAdapter.items[layoutPosition] as RecycledItem)
          }
      }
        override fun bind(data: RecycledItem) {
            // Takes a snapshot of the view model's current list. If it is null, the == true check
            // below fails and the default background is used.
            val selectedItems = TaskListViewModel.getInstance().getItems().value
            val item = data

            if (selectedItems?.contains(data) == true) {
                binding.selectionBackground.setBackgroundResource(R.drawable.ie0) // Selection background
            } else {
                binding.selectionBackground.setBackgroundResource(R.drawable.p68) // Default background
            }

            // Set only when recycledTime exists. The days value is converted to an Int and
            // formatted into the voe string.
            if(data.recycledTime != null) {
                binding.countText.text = String.format(getString6(R.string.voe), StorageUtils.daysSince(data.recycledTime!!).toInt())
            }

            // 加载缩略图
            ImageLoader.request(binding.thumbnail).noCache().load(item.originalPath).into(binding.thumbnail)

            // 检查mimeType并设置divider可见性
            binding.divider.visibility = if (item.mimeType == StringDecrypt.decrypt2(byteArrayOf(), 28)) View.VISIBLE else View.GONE
        }

    }

    /**
     * Callback type for the listener field. It receives the clicked view, the holder's layout
     * position and the item at that position.
     */
    interface OnItemClickListener2<T> {
        fun onItemClick(v: View, position: Int, item: T)
    }

}
