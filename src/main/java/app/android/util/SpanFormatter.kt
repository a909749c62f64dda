/*
 * Builds a SpannableString from a text in which chosen substrings get color, size, background or
 * bold styling. Each public method locates its target with indexOf, so only the first occurrence
 * is styled, and then hands the range to private helpers that each attach one span over start
 * inclusive to end exclusive. The single-style methods call their combined counterparts with bold
 * set to false. Guard values such as a color of 0 or a null target return the text without spans.
 */
package app.android.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanFormatter {
    fun applyColorToAll(text: String, targets: Array<String?>, color: Int): SpannableString {
        return applyColorAndBoldAll(text, targets, color, false)
    }

    /**
     * Null targets are skipped, but the first target absent from the text ends the loop, so later
     * targets stay unstyled: with text "ab cd" and targets ["x", "cd"], nothing is colored.
     */
    fun applyColorAndBoldAll(
        text: String,
        targets: Array<String?>,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val str = SpannableString(text)
        if (color == 0) {
            return str
        }

        for (word in targets) {
            if (word == null) {
                continue
            }
            val start = text.indexOf(word)
            if (start < 0) break
            val end = start + word.length

            applyForegroundColor(str, color, start, end)
            applyBold(str, bold, start, end)
        }

        return str
    }

    fun applySizeToAll(text: String, targets: Array<String?>, size: Int): SpannableString {
        return applySizeAndBoldAll(text, targets, size, false)
    }

    /**
     * Follows the same loop rules as applyColorAndBoldAll, with a size of 0 or less returning the
     * text unchanged.
     */
    fun applySizeAndBoldAll(
        text: String,
        targets: Array<String?>,
        size: Int,
        bold: Boolean
    ): SpannableString {
        val str = SpannableString(text)
        if (size <= 0) {
            return str
        }

        for (word in targets) {
            if (word == null) {
                continue
            }
            val start = text.indexOf(word)
            if (start < 0) break
            val end = start + word.length

            applyAbsoluteSize(str, size, start, end)
            applyBold(str, bold, start, end)
        }

        return str
    }

    /**
     * Only target and color are checked, so any size value reaches the size span; the first match
     * gets size, color and then bold when requested.
     */
    fun applySizeColorBold(
        text: String,
        target: String?,
        size: Int,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val str = SpannableString(text)
        if (target == null || color == 0) {
            return str
        }

        val start = text.indexOf(target)
        if (start < 0) {
            return str
        }
        val end = start + target.length

        applyAbsoluteSize(str, size, start, end)
        applyForegroundColor(str, color, start, end)
        applyBold(str, bold, start, end)

        return str
    }

    /**
     * Works like applySizeColorBold but paints the match's background and never bolds it.
     */
    fun applySizeAndBackground(
        text: String,
        target: String?,
        size: Int,
        color: Int
    ): SpannableString {
        val str = SpannableString(text)
        if (target == null || color == 0) {
            return str
        }

        val start = text.indexOf(target)
        if (start < 0) {
            return str
        }
        val end = start + target.length

        applyAbsoluteSize(str, size, start, end)
        applyBackgroundColor(str, color, start, end)

        return str
    }

    /**
     * A false flag adds nothing, which lets callers pass bold through without checking it
     * themselves.
     */
    private fun applyBold(str: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (!bold) {
            return
        }
        str.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The true argument makes size a dp value, scaled by the display density rather than taken as
     * pixels.
     */
    private fun applyAbsoluteSize(str: SpannableString, size: Int, start: Int, end: Int) {
        str.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyForegroundColor(str: SpannableString, color: Int, start: Int, end: Int) {
        str.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBackgroundColor(str: SpannableString, color: Int, start: Int, end: Int) {
        str.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
