/*
 * Image view that shows the app's own icon when RouteConditions.isEnvironmentMatch() holds at
 * construction, and is removed from layout otherwise. It also keeps a map from id to found view,
 * so repeated lookups skip findViewById.
 */
package com.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ads.session.manager.RouteConditions

class AppIconView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private val viewCache = mutableMapOf<Int, View>()

  init {
    if (RouteConditions.isEnvironmentMatch()) {
      visibility = VISIBLE
      getAppIcon()?.let { appIcon -> setImageDrawable(appIcon) }
    } else {
      visibility = GONE
    }
  }

  /**
   * Returns null and prints the stack trace if the package lookup fails; the view then stays
   * visible with no drawable set.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  private fun getAppIcon(): Drawable? {
    return try {
      val packageManager = context.packageManager
      val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
      applicationInfo.loadIcon(packageManager)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  fun clearCache() {
    viewCache.clear()
  }

  /**
   * 缓存优化
   */
  fun findCachedView(viewId: Int): View? {
    // Only non-null results are cached, so a miss is looked up again on every call; a cached entry
    // stays until clearCache even if that view is later removed.
    return viewCache[viewId] ?: findViewById<View>(viewId)?.also {
      viewCache[viewId] = it
    }
  }
}
