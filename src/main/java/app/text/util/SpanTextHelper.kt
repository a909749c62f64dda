/*
 * Builds a SpannableString from plain text and styles the first occurrence of given tokens with
 * color, size, background or bold spans. Each public method finds a token with indexOf, then
 * passes the same start and end to the private apply helpers, which attach exclusive-exclusive
 * spans. A zero color, a null token or a non-positive size returns the text unstyled. The plain
 * variants pass a copy of the token array and false for bold to the fuller methods.
 */
package app.text.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Helpers for applying Android span styles to [SpannableString] bodies.
 */
object SpanTextHelper {

    private fun applyForegroundColor(s: SpannableString, color: Int, start: Int, end: Int) {
        s.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBackgroundColor(s: SpannableString, color: Int, start: Int, end: Int) {
        s.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyAbsoluteSize(s: SpannableString, sizePx: Int, start: Int, end: Int) {
        // Passing true tells AbsoluteSizeSpan to read the size as density-independent pixels
        // rather than raw pixels.
        s.setSpan(AbsoluteSizeSpan(sizePx, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * When enable is false, nothing is attached, so callers can pass their bold flag straight
     * through.
     */
    private fun applyBold(s: SpannableString, enable: Boolean, start: Int, end: Int) {
        if (enable) {
            s.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Applies highlight style (no background fill).
     */
    fun highlightWords(text: String, highlights: Array<String?>, highlightColor: Int, photoText: Boolean): SpannableString {
        val s = SpannableString(text)
        if (highlightColor == 0) {
            return s
        }
        for (word in highlights) {
            if (word == null) {
                continue
            }
            // Only the first occurrence is styled. In "a b a", highlighting "a" colors index 0 to
            // 1 and leaves the later "a" plain.
            val wordStart = text.indexOf(word)
            // A word that is not found ends the loop. Spans set for earlier words stay, and later
            // words are not styled.
            if (wordStart < 0) return s // This is -1 if not found
            val wordEnd = wordStart + word.length
            applyForegroundColor(s, highlightColor, wordStart, wordEnd)
            applyBold(s, photoText, wordStart, wordEnd)
        }
        return s
    }

    /**
     * Applies discount value style: absolute-size + cover background color.
     */
    fun applySizeAndBackground(text: String, discount: String?, discountSize: Int, discountColor: Int): SpannableString {
        val s = SpannableString(text)
        // A zero color leaves even the size unapplied, because both spans depend on the same
        // check.
        if ((discount == null) || (discountColor == 0)) return s
        val discountStart = text.indexOf(discount)
        if (discountStart < 0) return s // This is -1 if not found
        val discountEnd = discountStart + discount.length
        applyAbsoluteSize(s, discountSize, discountStart, discountEnd)
        applyBackgroundColor(s, discountColor, discountStart, discountEnd)
        return s
    }

    /**
     * Foreground-highlights each token (non-bold).
     */
    fun highlightWordsPlain(text: String, highlights: Array<String?>, highlightColor: Int): SpannableString {
        return highlightWords(text, highlights.copyOf(), highlightColor, false)
    }

    /**
     * Absolute size + foreground color (+ optional bold) for a single token.
     */
    fun applySizeForegroundBold(text: String, token: String?, sizePx: Int, color: Int, bold: Boolean): SpannableString {
        val s = SpannableString(text)
        // With a color given, the size span is still attached even when sizePx is 0.
        if ((token == null) || (color == 0)) return s
        val start = text.indexOf(token)
        if (start < 0) return s
        val end = start + token.length
        applyAbsoluteSize(s, sizePx, start, end)
        applyForegroundColor(s, color, start, end)
        applyBold(s, bold, start, end)
        return s
    }

    /**
     * Absolute-size on tokens, without bold.
     */
    fun sizeAndStyleWordsPlain(text: String, tokens: Array<String?>, sizePx: Int): SpannableString {
        return sizeAndStyleWords(text, tokens.copyOf(), sizePx, false)
    }

    /**
     * Absolute-size (+ optional bold) on tokens only.
     */
    fun sizeAndStyleWords(text: String, tokens: Array<String?>, sizePx: Int, bold: Boolean): SpannableString {
        val s = SpannableString(text)
        // A size of 0 or less skips all styling, including bold.
        if (sizePx <= 0) return s
        for (token in tokens) {
            if (token == null) continue
            val tokStart = text.indexOf(token)
            // As in highlightWords, the first token that is missing returns the text with only the
            // earlier tokens styled.
            if (tokStart < 0) return s
            val tokEnd = tokStart + token.length
            applyAbsoluteSize(s, sizePx, tokStart, tokEnd)
            applyBold(s, bold, tokStart, tokEnd)
        }
        return s
    }
}
