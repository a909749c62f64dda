/*
 * Builds a SpannableString by applying text styles to named substrings, with each call returning
 * the builder so calls can be chained. Set the text with setTextIfEmpty first, since every style
 * call searches the current text and does nothing when a target isn't found. Each style method
 * passes its targets to the shared private search, which finds the first match of each target and
 * applies one span there with exclusive bounds. Read the result with getText.
 */
package app.cache.storage

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan

class SpanBuilder {
    /**
     * Starts empty, so style calls made before setTextIfEmpty find no match and add nothing.
     */
    private var text: SpannableString = SpannableString("")

    // 对每个非空目标字符串，仅在其第一次出现的位置执行 action
    private inline fun forEachOccurrence(crossinline action: (start: Int, end: Int) -> Unit, vararg targets: String) {
        // Targets are handled in the order given, and each one is searched on its own. Empty or
        // missing targets are skipped without error.
        for (target in targets) {
            if (target.isEmpty()) continue
            var start = text.indexOf(target)
            if (start < 0) continue
            // The end offset is exclusive. For text "abcabc" and target "bc", start is 1 and end
            // is 3, and the second "bc" is never styled.
            val end = start + target.length
            action(start, end)
        }
    }

    fun underline(vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                UnderlineSpan(),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun clickable(clickableSpan: ClickableSpan, vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                clickableSpan,
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun background(color: Int, vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                BackgroundColorSpan(color),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    /**
     * The true flag makes size a value in dp rather than pixels.
     */
    fun absoluteSize(size: Int, vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                AbsoluteSizeSpan(size, true),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun subscript(vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                SubscriptSpan(),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    /**
     * Targets is an array, not vararg, so verticalAlignment can still follow it as a defaulted
     * argument.
     */
    fun image(
        drawable: Drawable,
        targets: Array<String>,
        verticalAlignment: Int = ImageSpan.ALIGN_BASELINE
    ): SpanBuilder {
        forEachOccurrence({ start, end ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            text.setSpan(
                ImageSpan(drawable, verticalAlignment),
                start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun superscript(vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                SuperscriptSpan(),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    /**
     * The style argument takes Typeface style constants such as bold or italic.
     */
    fun style(style: Int, vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                StyleSpan(style),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun strikethrough(vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                StrikethroughSpan(),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    fun foreground(color: Int, vararg targets: String): SpanBuilder {
        forEachOccurrence({ start, end ->
            text.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }, *targets)
        return this
    }

    /**
     * Only the first non-empty string takes effect, and later calls are ignored. This keeps spans
     * already applied from being discarded by a text swap.
     */
    fun setTextIfEmpty(string: String): SpanBuilder {
        if (text.isEmpty()) {
            text = SpannableString(string)
        }
        return this
    }

    /**
     * Returns the builder's own instance, so later builder calls keep changing what the caller
     * holds.
     */
    fun getText(): SpannableString = text
}
