/*
 * Merges the config maps of every registered ConfigProvider into one shared map when the object
 * first loads, and serves lookups by key.
 */
package app.config

import ads.fragment.Logger2
import app.consent2.ServiceRegistry
import app.text.decrypt.StringDecrypt

object ConfigRegistry {
    @JvmField
    val configs: HashMap<String, Any?>

    val instance: ConfigRegistry get() = this

    fun loadConfigs() {
        for (configProvider in ServiceRegistry.getAll<ConfigProvider>(ConfigProvider::class.java)) {
            // With putAll, a later provider's value wins for a duplicate key.
            configs.putAll(configProvider.config)
        }
        Logger2.logMessage( StringDecrypt.decrypt2(byteArrayOf(), 40) + configs)
    }

    operator fun <T> get(key: String): T? {
        return configs[key] as T?
    }

    init {
        configs = HashMap()
        loadConfigs()
    }
}
