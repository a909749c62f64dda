/*
 * Binds ScanFragment.ScanItem rows: onCreateViewHolder inflates the row layout and wraps it in
 * ImageStatusViewHolder, whose bind copies the item's label and picks one of two icon drawables
 * from isChecked.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ImageStatusBinding
import app.download.viewmodel2.ScanFragment
import app.ui.feature.base.binding.ItemAdapter

class ImageStatusDelegate : ItemAdapter<ScanFragment.ScanItem>() {

    inner class ImageStatusViewHolder(itemView: View) :
        BaseAdapter<ScanFragment.ScanItem, ImageStatusBinding>(itemView) {
        override fun bind(item: ScanFragment.ScanItem) {
            binding.label.text = item.label
            // Both branches set an icon, so a recycled row never keeps the previous item's image.
            if (item.isChecked) {
                binding.icon.setImageResource(R.drawable.hx_)
            } else {
                binding.icon.setImageResource(R.drawable.ik6)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.p7a, parent, false)
        return ImageStatusViewHolder(view)
    }
}
