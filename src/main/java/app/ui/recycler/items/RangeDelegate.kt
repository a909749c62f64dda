/*
 * Binds PriorityLevel rows in three steps: icon and title are set on every bind, then the shared
 * expanded flag and the item's phase choose one of three layouts for the badge, spinner and amount
 * views. bindEmpty shows the spinner, bindAmount shows the level as a number with a banded badge
 * label, and bindCompleted shows fixed string resources. rangeLabel and pickColor use the same
 * bands (0..30, 31..50, 51..100, 101..200, 201..500), so badge text and colour match. expanded is
 * read only at bind time, so changing it affects only rows bound afterwards.
 */
package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.text.decrypt.StringDecrypt
import app.ui.binding4.RangeBinding
import app.download.model2.PriorityLevel
import app.ui.feature.base.binding.ItemAdapter
import com.strings.decoder.StringDecoder
import common.ui.ext.ImageLoader

class RangeDelegate : ItemAdapter<PriorityLevel>() {

    inner class RangeViewHolder(itemView: View) :
        BaseAdapter<PriorityLevel, RangeBinding>(itemView) {
        override fun bind(item: PriorityLevel) {
            ImageLoader.load(binding.icon, item.codeValue)
            binding.title.text = item.title
            // Icon and title are already set, so they show even when collapsed; phase and level
            // are not read in that case.
            if (!expanded) {
                bindEmpty()
                return
            }
            // Phase 2 with level 12 goes to bindAmount. Phase 2 with level -1 goes to
            // bindCompleted, as does any phase other than 1 or 2.
            when (item.phase) {
                1 -> bindEmpty()
                // A level of -1 or below has no amount to show
                2 -> if (item.level > -1) bindAmount(item) else bindCompleted(item)
                else -> bindCompleted(item)
            }
        }

        private fun bindEmpty() {
            val card = binding
            // INVISIBLE keeps the badge's space in the layout, while the other paths use GONE and
            // remove it.
            card.badge.visibility = View.INVISIBLE
            card.spinner.visibility = View.VISIBLE
            // The text is decoded by StringDecoder rather than read from resources, and it takes
            // the same l_j colour as the number in bindAmount.
            card.amount.text = (StringDecoder.decodeBytes(
                byteArrayOf(), 161,
            ))
            val amount = card.amount
            ImageLoader.setTextColor(
                amount,
                ResourcesCompat.getColor(amount.resources, R.color.l_j, null),
            )
        }

        private fun bindCompleted(item: PriorityLevel) {
            val card = binding
            if (expanded) {
                card.badge.apply {
                    text = context.getString(R.string.dui)
                    visibility = View.VISIBLE
                    // A level of -1 or below can reach this path. Negative values have no band in
                    // pickColor, so the badge gets d8, the same colour as the amount text below.
                    ImageLoader.setTextColor(
                        this,
                        pickColor(item.level, this),
                    )
                }
            } else {
                card.badge.visibility = View.GONE
            }
            card.spinner.visibility = View.GONE
            card.amount.apply {
                text = context.getString(R.string.sv0)
                ImageLoader.setTextColor(
                    this,
                    ResourcesCompat.getColor(resources, R.color.d8, null),
                )
                visibility = View.VISIBLE
            }
        }

        private fun bindAmount(item: PriorityLevel) {
            val card = binding
            card.badge.apply {
                // Level is 0 or above on this path. For example, 150 gets the 101..200 label and
                // the l2g colour.
                text = rangeLabel(item.level)
                visibility = View.VISIBLE
                ImageLoader.setTextColor(
                    this,
                    pickColor(item.level, this),
                )
                background = null
            }
            card.spinner.visibility = View.GONE
            card.amount.apply {
                // The raw level is shown as plain decimal, with no band applied.
                text = item.level.toString()
                ImageLoader.setTextColor(
                    this,
                    ResourcesCompat.getColor(resources, R.color.l_j, null),
                )
                visibility = View.VISIBLE
            }
        }
    }

    // When false, every row shows only the loading state
    var expanded = false

    /**
     * Unlike pickColor, this has its own branch for negative values. Values above 500 fall to
     * else, and the 51..100 band goes through StringDecrypt instead of StringDecoder.
     */
    private fun rangeLabel(value: Int): CharSequence {
        return when {
            value < 0 -> StringDecoder.decodeBytes(byteArrayOf(), 31)
            value in 0..30 -> StringDecoder.decodeBytes(byteArrayOf(), 36)
            value in 31..50 -> StringDecoder.decodeBytes(byteArrayOf(), 154)
            value in 51..100 -> StringDecrypt.decrypt(byteArrayOf(), 149)
            value in 101..200 -> StringDecoder.decodeBytes(byteArrayOf(), 172)
            value in 201..500 -> StringDecoder.decodeBytes(byteArrayOf(), 206)
            else -> StringDecoder.decodeBytes(byteArrayOf(), 10)
        }
    }

    /**
     * Any value outside 0..500 gets d8. For example, 40 gets qz_, while 600 and -5 both get d8.
     */
    private fun pickColor(value: Int, view: View): Int {
        val resources = view.context.resources
        return when {
            value in 0..30 -> ResourcesCompat.getColor(resources, R.color.xzs, null)
            value in 31..50 -> ResourcesCompat.getColor(resources, R.color.qz_, null)
            value in 51..100 -> ResourcesCompat.getColor(resources, R.color.g_j, null)
            value in 101..200 -> ResourcesCompat.getColor(resources, R.color.l2g, null)
            value in 201..500 -> ResourcesCompat.getColor(resources, R.color.yn1, null)
            else -> ResourcesCompat.getColor(resources, R.color.d8, null)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.mwy, parent, false)
        return RangeViewHolder(view)
    }
}
