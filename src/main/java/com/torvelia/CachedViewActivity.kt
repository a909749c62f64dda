/*
 * Applies the light status bar mode to the window before the activity is created through its base
 * class.
 */
package com.torvelia

import android.os.Bundle
import com.welnofen.RouteActivity
import app.common.notice.WindowHelper

class CachedViewActivity : RouteActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        WindowHelper.setLightStatusBarMode(window)
    }
}
