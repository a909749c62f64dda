/*
 * Binds TransferRule items to rows and stamps each item's priority with the position it was bound
 * at.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.model2.TransferRule
import app.feature.base.binding.BindingListAdapter
import app.ui.binding4.SimpleItemViews

class SimpleAdapter : BindingListAdapter<TransferRule>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): SimpleViewHolder {
        return SimpleViewHolder(inflater.inflate(R.layout.knb, group, false))
    }

    inner class SimpleViewHolder(view: View) :
        BindingViewHolder<TransferRule, SimpleItemViews>(view) {
        override fun bind(model: TransferRule) {
            binding.item = model
            // Priority is overwritten on every bind, so it holds the position from that item's
            // most recent bind, not necessarily its current index.
            model.priority = this.adapterPosition
        }
    }
}
