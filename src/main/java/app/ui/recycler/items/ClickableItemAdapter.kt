/*
 * Lists StateRecord rows and reports taps on a row or its icon to an optional click listener held
 * by the adapter. Each holder binds the record into its layout binding and shows a formatted value
 * from it. One throttled handler serves both clickable views.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.android.util.FileUtil
import app.feature.base.binding.BindingListAdapter
import app.ui.recycler.binding.RecordItemBinding
import app.download.model2.StateRecord
import app.ads.session.manager.ThrottledClicks.setThrottledClickListener

class ClickableItemAdapter : BindingListAdapter<StateRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ClickableViewHolder(inflater.inflate(R.layout.qzr, group, false))
    }

    inner class ClickableViewHolder(view: View) : BindingListAdapter.BindingViewHolder<StateRecord, RecordItemBinding>(view), View.OnClickListener {
        init {
            // The row and its icon both report clicks to onClick
            setThrottledClickListener(this.itemView, this)
            setThrottledClickListener(this.binding.iconView, this)
        }

        override fun bind(data: StateRecord) {
            binding.record = data
            binding.textView.setText(FileUtil.formatSizeDecimal(data.getTimeMillisValue()))
        }

        override fun onClick(view: View) {
            val listener = this@ClickableItemAdapter.uriValue
            // While no listener is set, clicks are silently ignored.
            if (listener != null) {
                // The record is looked up by layout position in the items list. It is passed with
                // the tapped view, so the listener can tell a row tap from an icon tap.
                listener.onItemClick(view, this.layoutPosition, this@ClickableItemAdapter.adapter.items[this.layoutPosition] as StateRecord)
            }
        }
    }
}
