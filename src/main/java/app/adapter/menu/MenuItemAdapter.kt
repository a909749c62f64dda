/*
 * Binds one ActionConfig to a menu row: the title is written as is, while the subtitle, tag, icon
 * and check mark views are each shown only when the item has a value for them and set to GONE
 * otherwise. Every view lookup is null-safe, so a layout missing any of these ids still binds the
 * rest.
 */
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
        itemView.findViewById<TextView>(R.id.ctf)?.text = item.title
        itemView.findViewById<TextView>(R.id.f0g)?.also {
            it.visibility = if (item.subtitle.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.text = item.subtitle
        itemView.findViewById<TextView>(R.id.uwz)?.also {
            it.visibility = if (item.tag.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.text = item.tag
        itemView.findViewById<ImageView>(R.id.b4g)?.also {
            // A code of 0 means no icon, so the view is hidden; any other value is passed on as a
            // drawable resource id.
            it.visibility = if (item.code != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }?.setImageResource(item.code)
        itemView.findViewById<ImageView>(R.id.k64)?.also {
            it.visibility = if (item.checked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
