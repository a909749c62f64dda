/*
 * A FrameLayout acting as a TabHost, with a bound layout holding a label and an icon. setTabConfig
 * styles the label and stores the Margins, which setTabData reads later, so only a config set
 * before setTabData is seen there. setTabData writes the title and builds the icon from level and
 * flags.
 */
package app.tab.view

import android.content.Context
import android.graphics.Typeface
import android.mhlife.bigver.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.tabs.host.TabHost
import app.databinding2.binding.PageLayoutBinding as TabBinding
import app.model.FragmentTab
import app.model.Margins
import app.core.tab.util.createSelectorDrawable
import app.core.tab.util.createTintedSelector
import app.core.tab.util.showToast
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabHost {

    /**
     * Inflated and attached to this view during construction, so the label and icon exist before
     * any setter runs.
     */
    private val binding: TabBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.snw, this, true)

    private var tabConfig: Margins? = null

    fun setTabConfig(config: Margins) {
        tabConfig = config
        // A scale of zero or less keeps the layout's text size, and a bottom of 0 keeps its color;
        // otherwise bottom is used as a color resource id.
        if (config.scale > 0) binding.label.setTextSize(config.scale)
        if (config.bottom != 0) {
            binding.label
                .setTextColor(
                    ContextCompat.getColorStateList(
                        context, config.bottom
                    )
                )
        }
        binding.label.setTypeface(
            when (config.top) {
                0 -> Typeface.DEFAULT
                1 -> Typeface.DEFAULT_BOLD
                2 -> Typeface.SANS_SERIF
                else -> Typeface.DEFAULT
            }
        )
    }

    override fun setTabData(tab: FragmentTab) {
        binding.label.text = tab.title
        // When level or flags is 0, the title is still set, but a toast is shown and the icon is
        // left unchanged.
        if (tab.level == 0 || tab.flags == 0) {
            showToast(this, StringDecrypt.decrypt(byteArrayOf(), 179) + tab.index + StringDecoder.decode(byteArrayOf(), 99) + tab.title); return
        }
        val icon = createSelectorDrawable(tab.level, tab.flags)
        tabConfig?.bottom?.takeIf { it != 0 }?.let { color ->
            ContextCompat.getColorStateList(
                context, color
            )?.let { createTintedSelector(icon, it) }
        }
        binding.icon.setImageDrawable(icon)
    }

    override fun getTabRootView(): View = this
}
