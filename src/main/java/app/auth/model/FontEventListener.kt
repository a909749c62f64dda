package app.auth.model

import android.content.Context
import app.pageload.state.PageLoad

interface FontEventListener {

    val tag: String

    fun onCreate()

    fun onDestroy()

    fun onResume()

    fun putValue(key: String, value: String) {
        // no-op
    }

    fun storeEntry(key: String, value: String) {
        // no-op
    }

    fun onVisibilityChanged(visibility: Int, animated: Boolean)

    fun onLevelChanged(newLevel: Int, isValid: Boolean, animated: Boolean)

    fun onFontChanged(context: Context, pageLoad: PageLoad)

    fun onFontApplied(context: Context, pageLoad: PageLoad)

    fun onFontRemoved(context: Context, pageLoad: PageLoad)

    fun onFontLoaded(context: Context, fontInfo: FontInfo)

    fun onFontUnloaded(context: Context, fontInfo: FontInfo)
}
