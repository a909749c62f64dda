/*
 * Binds NamedCondition rows: onCreateViewHolder inflates the row and wraps it in
 * TextStatusViewHolder, whose bind sets the label from getLabel() and uses state to show at most
 * one of the loading and done views. ItemAdapter and BaseAdapter are import aliases for
 * BindingListAdapter and its BindingViewHolder.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.TextStatusBinding
import app.download.model2.NamedCondition
import app.feature.base.binding.BindingListAdapter as ItemAdapter
import app.feature.base.binding.BindingListAdapter.BindingViewHolder as BaseAdapter

class TextStatusDelegate : ItemAdapter<NamedCondition>() {

    inner class TextStatusViewHolder(itemView: View) :
        BaseAdapter<NamedCondition, TextStatusBinding>(itemView) {
        override fun bind(item: NamedCondition) {
            binding.label.text = item.getLabel()
            // State 2 shows only done, 3 shows only loading, and any other value hides both. Each
            // branch sets both views, so a recycled row keeps nothing from its previous item.
            when (item.state) {
                2 -> {
                    binding.loading.visibility = View.GONE
                    binding.done.visibility = View.VISIBLE
                }

                3 -> {
                    binding.loading.visibility = View.VISIBLE
                    binding.done.visibility = View.GONE
                }

                else -> {
                    binding.loading.visibility = View.GONE
                    binding.done.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.z28, parent, false)
        return TextStatusViewHolder(view)
    }
}
