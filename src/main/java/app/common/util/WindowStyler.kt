/*
 * Lets a window draw behind a transparent status bar and into display cutouts, choosing each step
 * by the running API level. apply runs both steps and returns the object so calls can be chained.
 */
package app.common.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Handles transparent status bar and display cutout mode.
 */
object WindowStyler {

    fun apply(window: Window): WindowStyler {
        setTransparentStatusBar(window)
        setCutoutMode(window)
        return this
    }

    /** Enable transparent statusBar using SystemUI flags */
    private fun setTransparentStatusBar(window: Window) {
        // From API 21 the bar colour is set directly, and the layout flags let content extend
        // under the bar while keeping insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only a translucent status flag is available. Below 19 nothing
            // changes.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /** Enable display cutout mode (API 28+) */
    private fun setCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back makes the window apply the new cutout mode.
            window.attributes = attrs
        }
    }
}
