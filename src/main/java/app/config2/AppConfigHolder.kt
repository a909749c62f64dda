package app.config2

import app.ads.config.ConfigParams
import app.auth.session.SessionManager

/**
 * The remote config that the session holds (see [SessionManager]); null until it has arrived, so that callers
 * keep their defaults.
 */
object AppConfigHolder {
    val remoteConfig: RemoteConfig2?
        get() = SessionManager.getProvider().getRemoteConfigOrNull()

    @JvmStatic
    fun remoteConfig(): RemoteConfig2? = remoteConfig

    @JvmStatic
    fun getConfig(): ConfigParams? = remoteConfig?.configParams

    @JvmStatic
    fun getConfigMap(): Map<String, String>? = remoteConfig?.params

    /** The config's plain key-value parameters; empty until the config has arrived. */
    val highAdStyle: Map<String, String>
        get() = getConfigMap() ?: emptyMap()
}
