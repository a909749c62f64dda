/*
 * Holds fixed configuration values. Three strings are read from PrefKeys and one is decrypted
 * while the object initialises, and the rest are integer constants plus a map created only when
 * first used. The flag getters always report false and the setters ignore their arguments, so
 * callers get the same results whatever they pass.
 */
package app.telvezo

import android.content.Context
import app.config.prefs.PrefKeys
import app.text.decrypt.StringDecrypt
import java.util.HashMap

object SdkConfig2 {

    // Read once when the object is initialised.
    private val endpoint: String = PrefKeys.endpoint()
    private val userAgent: String = PrefKeys.userAgent()
    private val appId: String = PrefKeys.appId()

    /**
     * These getters return the values captured at initialisation rather than asking PrefKeys
     * again.
     */
    fun getEndpoint(): String = endpoint
    fun getUserAgent(): String = userAgent
    fun getAppId(): String = appId

    const val ENABLED = true
    const val DEFAULT_TIMEOUT = 0x7
    const val READ_TIMEOUT: Int = 14
    const val WRITE_TIMEOUT = 0x6
    const val INFO_LEVEL: Int = 10
    const val DEBUG_LEVEL: Int = 1
    const val WARN_LEVEL = 0xd
    const val BATCH_SIZE = 0x8
    const val SAMPLE_RATE = 0x5
    const val MAX_LOG_LENGTH = 4
    const val ERROR_LEVEL = 15
    const val TRACE_LEVEL = 3
    const val CONNECT_TIMEOUT = 2
    const val MAX_RETRIES = 11
    const val FLUSH_INTERVAL = 9
    @JvmField
    val decodedText: String = StringDecrypt.decrypt2(byteArrayOf(), 34)

    /**
     * The HashMap is built on the first read of cache, not when the object initialises.
     */
    private val cacheLazy: Lazy<HashMap<String, Long>> = lazy { hashMapOf() }
    private val cache: HashMap<String, Long> get() = cacheLazy.value

    @JvmStatic
    val isDebug: Boolean get() = false
    @JvmStatic
    val isEnabled: Boolean get() = false

    @JvmStatic
    fun setBatchSize(size: Int) {
        // No-op.
    }

    @JvmStatic
    fun setTimeout(timeoutMs: Int) {
        // No-op.
    }

    @JvmStatic
    fun setMaxRetries(max: Int) {
        // No-op.
    }

    /**
     * Returns false for every context without inspecting it.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return false
    }
}
