/*
 * Wraps DatabaseProvider.cacheStore with helpers for one int setting and one long setting, each
 * under a decoded key, and also reports whether debug settings are enabled. Endpoint objects keep
 * one integer per host and port pair under a key of their own.
 */
package app.cache.sync

import app.data.store.DatabaseProvider
import app.core.bootstrap.DebugSettingsHolder
import app.common.prefs.getInt
import app.common.prefs.getLong
import app.text.decrypt.StringDecrypt

object TelemetryHelper {

    fun readIntSetting(): Int {
        return DatabaseProvider.cacheStore.getInt(StringDecrypt.str(byteArrayOf(), 161))
    }

    fun readLongSetting(): Long {
        return DatabaseProvider.cacheStore.getLong(StringDecrypt.str(byteArrayOf(), 151))
    }

    fun isEnabled(): Boolean {
        return DebugSettingsHolder.instance.isEnabled()
    }

    fun setIntSetting(value: Int) {
        DatabaseProvider.cacheStore.putInt(StringDecrypt.str(byteArrayOf(), 114), value)
    }

    /**
     * Example: a stored 1000 with offset 250 gives 1250. Long addition wraps silently past
     * Long.MAX_VALUE.
     */
    fun offsetTime(offset: Long): Long {
        return readLongSetting() + offset
    }

    fun setLongSetting(value: Long) {
        DatabaseProvider.cacheStore.putLong(StringDecrypt.str(byteArrayOf(), 120), value)
    }

    fun createEndpoint(host: String, port: String): Endpoint {
        return Endpoint(host, port)
    }

    /**
     * Because the key is trimmed, " a " and "a" share one stored value, while the public host and
     * port properties keep the untrimmed text.
     */
    class Endpoint(val host: String, val port: String) {
        // Storage key built once from the trimmed host and port.
        private val address: String =
            StringDecrypt.str(byteArrayOf(), 144) + "${host.trim()}" + ":" + "${port.trim()}"

        fun getStoredValue(): Int {
            return DatabaseProvider.cacheStore.getInt(address)
        }

        fun setStoredValue(value: Int) {
            DatabaseProvider.cacheStore.putInt(address, value)
        }
    }
}
