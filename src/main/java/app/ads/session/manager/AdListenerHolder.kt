/*
 * Answers yes/no checks built from remote settings and app readiness. Every method reads
 * AdSdkHelper or AppInfoProvider on each call and stores nothing, so each result reflects the
 * current state.
 */
package app.ads.session.manager

import app.config.remote.core.AppInfoProvider
import app.config.remote.core.settings.AdSdkHelper
import app.config.remote.core.settings.TuRemoteHolder
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

object AdListenerHolder {


    fun isRouteEmpty(): Boolean {
        val routePage: String = AdSdkHelper.getValue(StringDecoder.decodeBytes(byteArrayOf(), 135))
        return routePage.isEmpty() || routePage == StringDecrypt.decrypt2(byteArrayOf(), 78)
    }


    fun isLoggedIn(): Boolean = AppInfoProvider.isReady()



    fun isEnvironmentMatch(): Boolean {
        return AdSdkHelper.getValue(StringDecoder.decodeBytes(byteArrayOf(), 154))
            .equals(StringDecoder.decodeBytes(byteArrayOf(), 55))
    }

    /**
     * True when the app is ready or the remote config is missing or disabled. Because ||
     * short-circuits, the config is not read when isLoggedIn() returns true.
     */
    fun shouldRedirectToLogin(): Boolean = isLoggedIn() || isSessionInvalid()


    fun isSessionInvalid(): Boolean {
        val ialist: TuRemoteHolder? = AdSdkHelper.getRemoteConfig()
        return ialist == null || !ialist.isEnabled()
    }
}
