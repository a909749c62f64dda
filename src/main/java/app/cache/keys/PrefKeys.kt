package app.cache.keys

import app.telvezo.AppSdk

/**
 * Keys of the settings flags ([app.settings.AdLoader]) and the cipher of stored and received data
 * ([app.config2.AesCipher]): AES in CBC mode; the key comes from the app's data store.
 */
class PrefKeys private constructor() {
    fun getPrefKey(): String = "settings_pref"

    fun getShownKey(): String = "settings_shown"

    fun getCipherKey(): String = AppSdk.INSTANCE.getAppKey()

    fun getCipherAlgorithm(): String = "AES"

    fun getCipherTransformation(): String = "AES/CBC/PKCS7Padding"

    companion object {
        @JvmField
        val instance = PrefKeys()
    }
}
