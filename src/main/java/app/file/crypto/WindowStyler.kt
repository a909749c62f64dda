/*
 * Adjusts an Android window's system bars: their colors, their layout flags and display cutout
 * handling, each behind an API level check. The layout methods set decor view visibility flags and
 * then let content extend into short-edge cutouts on Android P and later. getStatusBarHeight reads
 * a system dimension resource and corrects for a density mismatch between the app's resources and
 * the system's.
 */
package app.file.crypto

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Window
import android.view.WindowManager
import com.b.x.StringDecoder
import kotlin.math.roundToInt

object WindowStyler {

    /**
     * On Lollipop and later the bar becomes fully transparent. On KitKat only the translucent flag
     * is used, and older versions are left unchanged.
     */
    private fun applyTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = 0
            window.decorView.systemUiVisibility = 1280
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun applyCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Assigning the edited params back to window.attributes is what applies the cutout
            // mode.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun setImmersiveMode(window: Window) {
        window.decorView.systemUiVisibility = 1792
        applyCutoutMode(window)
    }

    fun setStatusAndNavColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    fun getStatusBarHeight(context: Context): Int {
        var height = 0
        try {
            val resKey = StringDecoder.decodeBytes(byteArrayOf(), 119)
            val defType = StringDecoder.decodeBytes(byteArrayOf(), 228)
            val defPackage = StringDecoder.decodeBytes(byteArrayOf(), 163)
            val resourceId = Resources.getSystem().getIdentifier(resKey, defType, defPackage)
            // getIdentifier returns 0 when no such resource exists, which leaves the height at 0.
            if (resourceId > 0) {
                val contextHeight = context.resources.getDimensionPixelSize(resourceId)
                val systemHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // A larger app value means the app resources use a different density, so the value
                // is scaled to system density. For example, 72 px at app density 3.0 with system
                // density 2.625 gives 72 * 2.625 / 3.0 = 63 px.
                if (systemHeight < contextHeight) {
                    val contextDensity = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    height = (contextHeight * systemDensity / contextDensity).roundToInt()
                } else {
                    height = systemHeight
                }
            }
        } catch (e: Resources.NotFoundException) {
            // A missing dimension also yields 0, so callers get 0 instead of an exception.
            height = 0
        }
        return height
    }

    fun applyFullscreenLayout(window: Window) {
        applyTransparentStatusBar(window)
        applyCutoutMode(window)
    }

    fun setFullscreenImmersive(window: Window) {
        window.decorView.systemUiVisibility = 5894
        applyCutoutMode(window)
    }

    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }
}
