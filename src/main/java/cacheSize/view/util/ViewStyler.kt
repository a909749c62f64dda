package cacheSize.view.util

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Styles a view from resources: the step pages paint their title bar with a colour resource. */
object ViewStyler {
    @JvmStatic
    fun setBackgroundColor(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
