/*
 * Reports whether this device is listed in a JSON map stored in remote config under the given key.
 * It matches entries keyed by a fixed decoded string, or by Build.MODEL, whose text value mentions
 * the SDK level.
 */
package app.compat.crypto

import android.os.Build
import app.config2.RemoteConfig
import app.file.crypto.JsonHelper
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object DeviceCompatChecker {

    fun isCompatible(key: String): Boolean {
        val json = RemoteConfig.getValue(key)
        if (json.isEmpty()) return false
        val compatMap = JsonHelper.fromJson6(
            RemoteConfig.getValue(key),
            Map::class.java
        ) as? Map<*, *> ?: return false
        val filtered = compatMap.filter { entry ->
            when (entry.key) {
                // This is a substring test, so with SDK_INT 33 a value "31,33" matches, and a
                // non-text value throws ClassCastException instead of being skipped.
                StringDecrypt.decrypt2(byteArrayOf(), 162) -> (entry.value as CharSequence).contains(Build.VERSION.SDK_INT.toString())
                Build.MODEL -> {
                    (entry.value as CharSequence).contains(Build.VERSION.SDK_INT.toString()) || entry.value == StringDecoder.decodeBytes(
                        byteArrayOf(),
                        248
                    )
                }

                else -> false
            }
        }
        return filtered.isNotEmpty()
    }
}
