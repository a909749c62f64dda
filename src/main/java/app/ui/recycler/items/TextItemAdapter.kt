/*
 * Lists StringPair items in a RecyclerView, and each row shows only the pair's second text. The
 * holder adds no click handling, so rows only display text.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.binding.BindingListAdapter
import app.ui.binding4.TextItemHolder
import app.download.model2.StringPair

class TextItemAdapter : BindingListAdapter<StringPair>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): TextViewHolder {
        // Inflated without attaching, since RecyclerView attaches each row itself.
        return TextViewHolder(inflater.inflate(R.layout.c2b, group, false))
    }

    inner class TextViewHolder(view: View) : BindingListAdapter.BindingViewHolder<StringPair, TextItemHolder>(view) {
        override fun bind(data: StringPair) {
            binding.textView.setText(data.secondText)
        }
    }
}
