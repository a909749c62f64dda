/*
 * Handles WebView download requests by passing the URL to invalidate on a JsBridgeService that
 * ARouter looks up. A missing URL, a length that is not positive, or a lookup that returns no
 * service only logs a message.
 */
package app.detail.host

import android.webkit.DownloadListener
import app.log2.Logger2
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

class DownloadHandler : DownloadListener {

    /**
     * The lookup runs on first access only; lazy also caches a null result, for example when the
     * route yields another type.
     */
    private val navigationLazy: Lazy<JsBridgeService?> = lazy {
        val router = Router2.getInstance()
        val postcard = router.build(StringDecrypt.decrypt2(byteArrayOf(), 182))
        postcard.navigation() as? JsBridgeService
    }

    private val downloadService: JsBridgeService?
        get() = navigationLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url == null || url.isEmpty()) {
            Logger2.logAssert(StringDecoder.decodeBytes(byteArrayOf(), 172))
            return
        }
        // A length of 0, or -1 when the size is unknown, is logged and nothing is forwarded.
        if (contentLength <= 0L) {
            Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 37))
        } else {
            // Both reads return the same cached lazy value.
            if (downloadService != null) {
                Logger2.logTrace(StringDecoder.decodeBytes(byteArrayOf(), 113) + url + "]")
                val navigation = downloadService
                navigation?.invalidate(url)
            } else Logger2.logAssert(StringDecrypt.decrypt2(byteArrayOf(), 13))
        }
    }
}
