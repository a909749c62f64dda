/*
 * Builds a SpannableString in two steps: its text is set once, then click or color spans are
 * attached to substrings of that text. Each setter returns the builder so calls can chain, and
 * getSpannable returns the result.
 */
package app.ui.util2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

class SpanBuilder {

    private var spannable = SpannableString("")

    /**
     * Only the first non-empty text is kept; later calls are ignored once text exists.
     */
    fun initText(text : String): SpanBuilder {
        if(spannable.isEmpty()){
            spannable = SpannableString(text)
        }
        return this
    }

    fun setClickSpans(span : ClickableSpan , vararg targetStrings: String): SpanBuilder {
        applyToMatches({ start, end ->
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, *targetStrings)
        return this
    }

    fun setColorSpans(color: Int, vararg targetStrings: String): SpanBuilder {
        applyToMatches({ start, end ->
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targetStrings)
        return this
    }

    fun getSpannable(): SpannableString = spannable

    /**
     * Spans only the first occurrence of each non-empty target. For example, "ab" in "xabab"
     * covers 1 to 3. Targets that are not found are skipped.
     */
    private fun applyToMatches(applySpan: (Int, Int) -> Unit, vararg targetStrings: String) {
        for (text in targetStrings) {
            if (text.isNotEmpty()) {
                val index = spannable.indexOf(text)
                if (index >= 0) {
                    applySpan(index, index + text.length)
                }
            }
        }
    }
}
