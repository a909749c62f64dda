package com.app.splash

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The keep-alive pages' base (`app.lifecycle.ServiceConfig` names it, or its view-caching form
 * `com.obnelia.ui.ViewCacheActivity`, as the page to open): a plain activity whose views its subclass looks up
 * through a cache.
 */
abstract class SplashActivity2 : AppCompatActivity() {
    abstract fun getCachedView(i: Int): View?

    abstract fun clearCachedViews()
}
