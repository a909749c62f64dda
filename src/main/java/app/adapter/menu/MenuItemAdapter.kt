package app.adapter.menu

import android.mhlife.bigver.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.anim.BaseBindingAdapter
import app.ui.action.ActionConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MenuItemAdapter(layoutResId: Int) :
    BaseBindingAdapter<ActionConfig, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ActionConfig) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.ctf)?.text = item.getTitle()
        itemView.findViewById<TextView>(R.id.f0g)?.also {
            it.visibility = if (item.getSubtitle().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.text = item.getSubtitle()
        itemView.findViewById<TextView>(R.id.uwz)?.also {
            it.visibility = if (item.getTag().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.text = item.getTag()
        itemView.findViewById<ImageView>(R.id.b4g)?.also {
            it.visibility = if (item.getCode() != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.setImageResource(item.getCode())
        itemView.findViewById<ImageView>(R.id.k64)?.also {
            it.visibility = if (item.isChecked()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
