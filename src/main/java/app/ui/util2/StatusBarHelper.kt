package app.ui.util2

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {

    /**
     * Configures Window to be immersive:
     * - Status bar transparent
     * - Layout draws behind the status bar
     * - Notch/cutout support if available
     */
    fun applyImmersive(window: Window): StatusBarHelper {
        setStatusBarTransparent(window)
        enableCutoutMode(window)
        return this
    }

    /**
     * Sets status bar transparent and makes layout draw behind it.
     */
    private fun setStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * Set status + nav icons dark or light depending on background.
     * [lightBackground] -> true if app background is light (use dark icons).
     */
    fun setLightSystemBars(window: Window, lightBackground: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = lightBackground
        controller.isAppearanceLightNavigationBars = lightBackground
    }

    /**
     * Enables display cutout support (Android 9+ only).
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /**
     * Lays the window out behind the status bar, with stable layout and cutout support.
     */
    fun makeFullscreen(window: Window): StatusBarHelper {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        enableCutoutMode(window)
        return this
    }
}
