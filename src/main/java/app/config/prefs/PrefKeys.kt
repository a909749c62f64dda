package app.config.prefs

import app.telvezo.AppSdk

/**
 * Values that [app.telvezo.SdkConfig2] reads once. No endpoint is known to the app, so it stays empty.
 */
object PrefKeys {
    fun endpoint(): String = ""

    fun userAgent(): String = System.getProperty("http.agent") ?: ""

    fun appId(): String = AppSdk.getAppId()
}
