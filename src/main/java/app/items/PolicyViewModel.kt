/*
 * Builds three styled texts and publishes each through its own LiveData. The header appends the
 * app name and underlines it. The terms and privacy texts are decoded, then passed through
 * applyLinks, which turns two decoded key phrases into clickable links. Each link sends a tracking
 * event and opens a notice screen.
 */
package app.items

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.android.util.ThemeColorUtils
import app.base.AppHolder
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.common.notice.NoticeHelper
import app.text.decrypt.StringDecrypt
import app.viewmodel2.BaseViewModel
import com.b.x.StringDecoder

class PolicyViewModel : BaseViewModel() {
    val headerText = MutableLiveData<CharSequence>()
    val termsText = MutableLiveData<CharSequence>()
    val privacyText = MutableLiveData<CharSequence>()

    /**
     * Builders run in this order. Each assigns its LiveData value directly, so call this on the
     * main thread.
     */
    fun loadAll() {
        buildHeader(); buildTerms(); buildPrivacy()
    }

    fun buildHeader() {
        val appName = AppSdk.appName
        val text = StringDecoder.decodeBytes(byteArrayOf(), 94) + appName
        val span = SpannableStringBuilder(text)
        // The click action is empty, so this span only styles the name. indexOf styles the first
        // match: if the decoded prefix already contains the app name, that earlier copy is
        // underlined instead.
        linkUnderline(span, appName) {}
        headerText.value = span
    }

    fun buildTerms() {
        val raw = StringDecoder.decodeBytes(byteArrayOf(), 190)
        termsText.value = applyLinks(raw)
    }

    fun buildPrivacy() {
        val raw = StringDecoder.decodeBytes(byteArrayOf(), 33)
        privacyText.value = applyLinks(raw)
    }

    /**
     * Only the first occurrence of each phrase becomes a link. A phrase that is absent is skipped,
     * leaving that part of the text plain.
     */
    fun applyLinks(text: CharSequence): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        linkHighlight(span, StringDecrypt.decrypt2(byteArrayOf(), 84)) {
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 65)); NoticeHelper.instance.openUserAgreement() }
        linkHighlight(span, StringDecoder.decodeBytes(byteArrayOf(), 189)) {
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 28)); NoticeHelper.instance.openPrivacyPolicy() }
        return span
    }

    private fun linkHighlight(span: SpannableStringBuilder, key: String, block: () -> Unit) {
        val start = span.indexOf(key)
        if (start == -1) return
        // The span covers start until start + key.length. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge outside the link.
        span.setSpan(HighlightLinkSpan(block), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun linkUnderline(span: SpannableStringBuilder, key: String, block: () -> Unit) {
        val start = span.indexOf(key)
        if (start == -1) return
        span.setSpan(UnderlinedLinkSpan(block), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun release() {}

    private class HighlightLinkSpan(
        private val block: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            block()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The accent color is resolved from the application theme on every redraw.
            ds.color = ThemeColorUtils.resolveAccentColor(AppHolder.application)
            ds.isUnderlineText = true
        }
    }

    private class UnderlinedLinkSpan(
        private val block: () -> Unit,
    ) : ClickableSpan() {
        /**
         * Unlike HighlightLinkSpan, this span leaves the TextView's tap highlight unchanged.
         */
        override fun onClick(widget: View) { block() }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color is parsed from a decoded string on every redraw.
            ds.color = Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 63))
            ds.isUnderlineText = true
        }
    }
}
