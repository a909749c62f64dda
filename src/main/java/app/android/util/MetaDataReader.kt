/*
 * Reads values from the app manifest's meta-data as strings and keeps each value found in a
 * process-wide map keyed by meta-data key. getMetaString wraps readMetaData and swaps a null
 * result for its default.
 */
package app.android.util

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {

    private val metaCache = HashMap<String, String>(8)

    fun getMetaString(
        context: Context,
        key: String,
        default: String = ""
    ): String {
        return readMetaData(context, key, default)
            ?: default
    }

    private fun getCached(key: String): String? {
        // Only keys that were found are stored here, so a missing key queries PackageManager again
        // on every call.
        return metaCache[key]
    }

    fun readMetaData(context: Context, key: String, default: String?): String? {
        getCached(key)?.let { return it }
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Any meta-data type becomes text through toString; for example, an integer 5 is
            // returned as "5".
            appInfo.metaData?.get(key)?.toString()?.let { value ->
                metaCache[key] = value
                return value
            }
        } catch (e: Exception) {
            // Failures such as an unknown package name are printed, and the caller gets default.
            e.printStackTrace()
        }
        return default
    }
}
