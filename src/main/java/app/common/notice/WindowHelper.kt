/*
 * Adjusts an Android window's system bars: colours, transparency, fullscreen and layout flags,
 * display-cutout use, and status-bar padding on a view. Each setter returns the object, so calls
 * can be chained. setFullscreenImmersive, setLightStatusBarMode and makeStatusBarTransparent (on
 * Lollipop and later) assign systemUiVisibility outright, so the last one called decides the
 * flags. All three also call enableCutoutMode, which on Android P and later lets content extend
 * into the short-edge cutout. getStatusBarHeight supplies the height that applyStatusBarPadding
 * adds to a view.
 */
package app.common.notice

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder
import kotlin.math.roundToInt

object WindowHelper {

    fun setStatusBarColor(
        window: Window,
        color: Int
    ): WindowHelper {
        // Below Lollipop the colour is ignored, and the call still returns the object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
        return this
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val service = context.getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 104))
        val keyguardManager = service as? KeyguardManager
        // Returns false when the service is missing or is not a KeyguardManager, so an unknown
        // state counts as unlocked.
        return keyguardManager?.isKeyguardLocked ?: false
    }

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0

        try {
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecrypt.decrypt(byteArrayOf(), 7),
                StringDecoder.decodeBytes(byteArrayOf(), 117),
                StringDecrypt.decrypt(byteArrayOf(), 144)
            )

            // A missing identifier leaves the result at 0, which applyStatusBarPadding then adds
            // as no extra padding.
            if (resourceId <= 0) {
                return statusBarHeight
            }

            val barHeightInDip = context.resources.getDimensionPixelSize(resourceId)
            val statusBarDensity = Resources.getSystem().displayMetrics.density
            val phoneDensity = context.resources.displayMetrics.density
            var statusBarHeightFromSystem =
                Resources.getSystem().getDimensionPixelSize(resourceId)
            // 系统取值小于应用取值时，按两者密度比换算
            if (statusBarHeightFromSystem < barHeightInDip) {
                // For example, an app value of 72 px with a system density of 2.0 and an app
                // density of 3.0 becomes 72 * 2.0 / 3.0 = 48 px, which replaces a smaller system
                // value.
                statusBarHeightFromSystem =
                    (barHeightInDip * statusBarDensity / phoneDensity).roundToInt()
            }
            statusBarHeight = statusBarHeightFromSystem
        } catch (ignored: Resources.NotFoundException) {
        }

        // Also returns 0 when the resource lookup throws NotFoundException, because that exception
        // is swallowed.
        return statusBarHeight
    }

    fun makeStatusBarTransparent(window: Window): WindowHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun setFullscreenImmersive(window: Window): WindowHelper {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Assignment replaces all earlier visibility flags instead of adding to them. The sticky
        // immersive flag lets bars that were swiped in hide again on their own.
        window.decorView.systemUiVisibility = flags
        enableCutoutMode(window)
        return this
    }

    fun setNavigationBarColor(
        window: Window,
        color: Int
    ): WindowHelper {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
        return this
    }

    fun setLightStatusBarMode(window: Window): WindowHelper {
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = flags
        enableCutoutMode(window)
        return this
    }

    /**
     * 应用状态栏填充（为View添加状态栏高度的padding）
     */
    fun applyStatusBarPadding(context: Context, view: View): WindowHelper {
        val statusBarHeight = getStatusBarHeight(context)
        val params = view.layoutParams

        // WRAP_CONTENT and MATCH_PARENT are negative constants, not sizes. So the measured height
        // is read after layout, through post, and then written as a fixed height.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.post {
                params.height = view.height + statusBarHeight
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + statusBarHeight,
                    view.paddingRight,
                    view.paddingBottom
                )
                view.layoutParams = params
            }
        } else {
            // Here view.height is read at once, so the value depends on whether layout has already
            // run.
            params.height = view.height + statusBarHeight
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = params
        }

        return this
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    fun setBarColors(
        window: Window,
        color: Int
    ): WindowHelper {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    private fun setTransparentStatusBar(window: Window) {
        // Drawing content under a transparent bar needs both the colour and the layout flags.
        // KitKat has no statusBarColor, so it uses the translucent window flag instead, and older
        // versions get no change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = flags
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 适配刘海屏
     * 要求AndroidP版本及以上
     * @param window 窗口
     */
    private fun enableCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes copy must be assigned back, or the window does not apply the new
            // cutout mode.
            window.attributes = layoutParams
        }
    }
}
