/*
 * Builds a SpannableStringBuilder holding the given text, colored by a single foreground span over
 * its whole length.
 */
package app.storage

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorSpanFormatter {


    fun colorText(
        text: String,
        @ColorInt
        color: Int
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(text)
            // SPAN_EXCLUSIVE_INCLUSIVE lets text appended later at the end take the same color,
            // while text inserted at the start does not.
            setSpan(
                ForegroundColorSpan(color),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
