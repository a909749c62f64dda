package app.ui.web.page

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

/**
 * Tracks whether the current main-frame load failed and reports it when the page finishes. Both
 * onReceivedError overloads set the flag, and the request-based shouldOverrideUrlLoading clears it
 * on each navigation. onPageFinished passes the flag to onPageLoaded.
 */
class WebPageClient : WebViewClient() {

        /**
         * Stored as 1 or 0, and any nonzero value counts as an error.
         */
        private var loadError: Int = 0

        fun hasLoadError(): Boolean = loadError != 0

    fun setLoadError(hasError: Boolean) {
        loadError = if (hasError) 1 else 0
    }

        override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) return
        onPageLoaded(view, url, hasLoadError())
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setLoadError(true)
    }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) return false
        // Returning true stops the WebView from loading the URL itself. Only URLs starting with
        // one of the two prefixes load normally.
        return !url.startsWith(StringDecoder.decodeBytes(byteArrayOf(), 147)) &&
               !url.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 241))
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Clears the error flag for the new navigation. The framework's default for this overload
        // then defers to the String overload above.
        setLoadError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources such as images are ignored, so only a main-frame failure marks
        // the page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            setLoadError(true)
        }
    }

    open fun onPageLoaded(view: WebView?, url: String?, hasError: Boolean) = Unit
}
