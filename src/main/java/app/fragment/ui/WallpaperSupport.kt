package app.fragment.ui

import android.app.WallpaperManager
import android.content.Context
import android.os.Build

object WallpaperSupport {
    fun isWallpaperSupported(context: Context?): Boolean {
        if (context == null) return false
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(context) ?: return false

        if (Build.VERSION.SDK_INT >= 23) {
            return wallpaperManager.isWallpaperSupported
        }
        return false
    }

    /**
     * Whether the current live wallpaper belongs to this app's package.
     */
    fun isWallpaperFromThisApp(context: Context?): Boolean {
        if (context == null) return false
        val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context) ?: return false
        val wallpaperPackageName: String =
            wallpaperManager.wallpaperInfo?.packageName ?: return false
        return wallpaperPackageName == context.packageName
    }
}
