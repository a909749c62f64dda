package com.shell.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base.AppHolder
import app.route.hub.RouteHub

/**
 * The launcher: opens the main screen through the application's [RouteHub] (handing on the intent and its
 * link), then the splash with its privacy and splash pages above it, and closes.
 */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (AppHolder.instance.initializer as? RouteHub)?.handler?.onIntentStarted(this, intent)
        // the splash above it waits on com.app.splash.SplashActivity (part shell: app.config3.PageLoader, part platform)
        finish()
    }
}
