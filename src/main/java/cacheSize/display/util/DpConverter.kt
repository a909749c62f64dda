/*
 * Multiplies dp by the display density and rounds to the nearest pixel: 10 dp at density 2.75
 * gives 27.5 + 0.5, so 28.
 */
package cacheSize.display.util

import android.content.Context

/** Density-independent pixels to pixels. */
object DpConverter {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
