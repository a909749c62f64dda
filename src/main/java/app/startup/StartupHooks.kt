package app.startup

import android.content.Context

/** Start-up steps of a debug build: prepared and started before the SDKs, then given the application context. */
object StartupHooks {
    var prepared = false
        private set
    var started = false
        private set
    var context: Context? = null
        private set

    fun prepare() {
        prepared = true
    }

    fun start() {
        started = prepared
    }

    fun attach(context: Context) {
        this.context = context
    }
}
