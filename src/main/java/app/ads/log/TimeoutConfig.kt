package app.ads.log

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

/**
 * Timeout configuration
 */
data class TimeoutConfig(
    /** Timeout in milliseconds. Default 15000; the safe value is at least 3000. */
    var timeoutMillis: Long = 15000L,
    /** Retry count. Default 15; the safe value is never negative. */
    var retryCount: Int = 15,
    /** Enabled flag. Default false. */
    var enabled: Boolean = false
) {
    fun getSafeTimeoutMillis(): Long = timeoutMillis.coerceAtLeast(3000L)
    fun getSafeRetryCount(): Int = retryCount.coerceAtLeast(0)

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 179) + timeoutMillis +
            StringDecrypt.decrypt(byteArrayOf(), 202) + retryCount +
            StringDecrypt.decrypt(byteArrayOf(), 88) + enabled + ")"
}
