/*
 * Defines a second navigation entry, with id 2 and order 26, whose title is a partly coloured
 * string and whose fragment comes from the shared AdLoader. createFragment wraps the caller's
 * callback, so the loader's result passes through forwardResult before it reaches that callback.
 * isEnabled accepts any action, including null.
 */
package app.battery.monitor

import android.graphics.Color
import android.mhlife.bigver.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.download.model.AdContext
import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.text.decrypt.StringDecrypt
import app.ui.splash.AdLoader
import com.b.x.StringDecoder

class WelcomeSlide : NavigationItem() {

    // Passes the fragment and status on, but always reports false for the second flag.
    private fun forwardResult(
        callback: AdContext<Fragment, Boolean, Boolean>,
        fragment: Fragment?,
        onShown: Boolean?,
        status: Boolean?
    ) = callback.invoke(fragment, false, status)

    /**
     * The title joins two decoded strings and tints only the second one.
     */
    private fun buildTitle(): CharSequence {
        val prefix = StringDecoder.decodeBytes(byteArrayOf(), 200)
        val highlight = StringDecrypt.decrypt2(byteArrayOf(), 239)
        return SpannableString(prefix + highlight).apply {
            // The span runs from the end of the prefix to the end of the whole string; with a
            // 5-character prefix and a 3-character highlight, it covers indices 5 to 8.
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the colour, but
            // text added at its end does not. Color.parseColor throws IllegalArgumentException if
            // the decoded text is not a colour string, so describe fails on a bad value.
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 186))),
                prefix.length, prefix.length + highlight.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun describe(): ItemDescriptor = ItemDescriptor(
        id = 2,
        tag = StringDecrypt.decrypt2(byteArrayOf(), 135),
        label = StringDecrypt.decrypt2(byteArrayOf(), 170),
        caption = "",
        icon = StringDecrypt.decrypt2(byteArrayOf(), 134),
        body = StringDecoder.decodeBytes(byteArrayOf(), 83),
        title = buildTitle(),
        subtitle = "",
        ctaLabel = ""
    ).apply {
        order = 26
        hint = StringDecoder.decodeBytes(byteArrayOf(), 211)
    }

    override fun iconRes(): Int = R.drawable.xte

    override fun selectedIconRes(): Int = R.drawable.k8v

    override fun isEnabled(action: Any?): Boolean = true

    /**
     * AdLoader.loader.wrap supplies the fragment, and its three lambda values are routed through
     * forwardResult to the caller's callback.
     */
    override fun createFragment(callback: AdContext<Fragment, Boolean, Boolean>): Fragment =
        AdLoader.loader.wrap { fragment, onShown, status ->
            forwardResult(callback, fragment, onShown, status)
        }
}
