/*
 * Exposes config-backed switches: a lazily resolved PlaybackController drives isSettingsEnabled,
 * while isFeatureEnabled and hiddenTypes read ConfigRegistry on every access and fall back to
 * defaults.
 */
package app.config.flags

import app.config.ConfigKeys
import app.config.ConfigRegistry
import app.consent2.ServiceRegistry
import app.consent.state.PlaybackController
import app.ui.util.showLongToast
import com.b.x.StringDecoder

object FeatureFlags {

    /**
     * Resolved once on first access; a null result is cached too.
     */
    val settings: PlaybackController? by lazy {
        ServiceRegistry.resolve(PlaybackController::class.java)
    }

    init {
        StringDecoder.decode(byteArrayOf(), 82)
    }

    fun isSettingsEnabled(): Boolean {
        // With no controller registered, settings count as enabled.
        val configSettings = settings ?: return true
        return configSettings.isPlaying
    }

    val isFeatureEnabled: Boolean
        get() {
            // A missing entry yields true, and each read also shows a toast ending with the value.
            val config = ConfigRegistry.get(ConfigKeys.PRIMARY_KEY) as Boolean? ?: true
            showLongToast(StringDecoder.decode(byteArrayOf(), 225) + config)
            return config
        }

    val hiddenTypes: List<Int>
        get() = ConfigRegistry.get(ConfigKeys.SECONDARY_KEY) as List<Int>? ?: emptyList()
}
