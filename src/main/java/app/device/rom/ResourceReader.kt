/*
 * Looks up resources by name in the app's own package and converts their text to a Boolean, String
 * or Int. Each lookup builds the resource type name at runtime and returns false, an empty string
 * or -1 instead of throwing when anything fails.
 */
package app.device.rom

import android.content.Context
import com.b.x.StringDecoder

/**
 * Reads string/boolean/int resources from the current app's own package.
 */
object ResourceReader {

    /**
     * getIdentifier returns 0 when no resource matches, getString(0) then throws and the catch
     * yields false; text other than a case-insensitive "true" also gives false.
     */
    fun getBooleanResource(context: Context, name: String): Boolean {
        return try {
            val resId = context.resources.getIdentifier(
                name, StringDecoder.decodeBytes(byteArrayOf(), 0xB3), context.packageName
            )
            context.resources.getString(resId).toBoolean()
        } catch (_: Exception) {
            false
        }
    }

    fun getStringResource(context: Context, name: String): String {
        return try {
            val resId = context.resources.getIdentifier(
                name, StringDecoder.decodeBytes(byteArrayOf(), 0x17), context.packageName
            )
            context.resources.getString(resId)
        } catch (_: Exception) {
            ""
        }
    }

    fun getIntResource(context: Context, name: String): Int {
        return try {
            val resId = context.resources.getIdentifier(
                name, StringDecoder.decodeBytes(byteArrayOf(), 0x7B), context.packageName
            )
            // Text that is not a decimal integer, such as "12a", maps to -1, the same value as a
            // missing resource.
            context.resources.getString(resId).toIntOrNull() ?: -1
        } catch (_: Exception) {
            -1
        }
    }
}
