/*
 * Shows StringPair items as rows with a single label.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.model2.StringPair
import app.feature.base.binding.BindingListAdapter
import app.ui.binding4.TitleItemViews

class TitleAdapter : BindingListAdapter<StringPair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): TitleViewHolder {
        return TitleViewHolder(inflater.inflate(R.layout.yq3, group, false))
    }

    inner class TitleViewHolder(view: View) : BindingViewHolder<StringPair, TitleItemViews>(view) {
        override fun bind(model: StringPair) {
            // Only secondText reaches the row. Unlike the sibling adapters, no item is set on the
            // binding, so the layout sees just this label text.
            binding.label.setText(model.secondText)
        }
    }
}
