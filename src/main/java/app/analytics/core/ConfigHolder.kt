/*
 * Builds a new insertion-ordered map of the device details on every call, leaving out any key
 * whose value is null.
 */
package app.analytics.core

import app.diagnostics.DeviceInfo

/** The parameters that every dispatched event carries. */
object ConfigHolder {
    object SettingsStore {
        fun collectInfo(): Map<String, Any> {
            val info = LinkedHashMap<String, Any>()
            DeviceInfo.shared.collectInfo(false).forEach { (key, value) -> if (value != null) info[key] = value }
            return info
        }
    }
}
