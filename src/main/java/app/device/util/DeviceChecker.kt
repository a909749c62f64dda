/*
 * Turns local AppConfig switches, the remote ad config and the Android SDK level into device
 * feature flags. isFlagEnabled picks a version-name string using the first matching switch and
 * reads the character at an SDK-derived index, where '1' means enabled. It falls back to
 * shouldSkipCheck when there is no string or no such index.
 */
package app.device.util

import android.os.Build
import app.common.config.AppConfig
import app.config2.AppConfigHolder
import app.device.rom.RomNameReader
import com.strings.codec.StringDecoder
import java.util.Locale
import kotlin.jvm.JvmStatic

object DeviceChecker {

    private fun shouldSkipCheck(): Boolean {
        // False whenever flushRetries is set; otherwise the negation of appVersionKey.
        return if (AppConfig.flushRetries()) false else !AppConfig.appVersionKey()
    }

    private fun getOsVersionName(): String? {
        val remoteConfig = AppConfigHolder.remoteConfig()
        val adConfig = remoteConfig?.adConfig()
        // Only the first set switch chooses the string, and a missing remote or ad config gives
        // null.
        return when {
            AppConfig.appVersionKey() -> adConfig?.appVersionName()
            AppConfig.flushRetries() -> adConfig?.rootVersionName()
            AppConfig.brandFlag() -> adConfig?.brandVersionName()
            AppConfig.index() -> adConfig?.romVersionName()
            else -> null
        }
    }

    private fun getSdkIndex(): Int {
        // Below 24 gives 0, 24–25 give 1, 26–27 give 2, 28 gives 3 and 29 gives 4. Each later
        // level adds one, so SDK 33 gives 8.
        return when (Build.VERSION.SDK_INT) {
            24, 25 -> 1
            26, 27 -> 2
            28 -> 3
            29 -> 4
            else -> if (Build.VERSION.SDK_INT < 24) 0 else Build.VERSION.SDK_INT - 29 + 4
        }
    }

    @JvmStatic
    fun isFlagEnabled(): Boolean {
        val versionName = getOsVersionName()
        if (versionName != null) {
            val chars = versionName.toCharArray()
            val index = getSdkIndex()
            // A string too short for the index counts as missing, so the result falls back to
            // shouldSkipCheck.
            if (index in chars.indices) {
                return chars[index] == '1'
            }
        }
        return shouldSkipCheck()
    }

    @JvmStatic
    fun isBrandRestricted(): Boolean {
        if (AppConfig.brandFlag()) {
            if (Build.VERSION.SDK_INT <= 26) return false
            val romName = RomNameReader().getRomName()
            val lowerRomName = romName.lowercase(Locale.getDefault())
            if (lowerRomName.contains(StringDecoder.decodeBytes(byteArrayOf(), 230))) return false
        }
        // the flag is still evaluated, but its result does not change the outcome
        isFlagEnabled()
        return false
    }

    @JvmStatic
    fun isStorageRestricted(): Boolean {
        return when {
            // appVersionKey takes priority. With only index set, storage is restricted from SDK 29
            // upward.
            AppConfig.appVersionKey() -> true
            AppConfig.index() -> Build.VERSION.SDK_INT >= 29
            else -> false
        }
    }
}
