/*
 * Records whether the main frame failed to load and passes that to the subclass hook onPageResult,
 * then to the optional PageFinishedListener. Both shouldOverrideUrlLoading overloads clear the
 * flag, both onReceivedError overloads set it, and onPageFinished reads it. The flag is not
 * cleared when a page finishes, so a later finish with no navigation in between still reports the
 * old error.
 */
package app.detail.host

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(private var pageListener: PageFinishedListener?) : WebViewClient() {

    /**
     * Besides the overrides, only setErrorReceived changes this flag.
     */
    private var pageErrorReceived: Boolean = false

    fun setErrorReceived(z: Boolean) {
        pageErrorReceived = z
    }

    fun getPageListener(): PageFinishedListener? {
        return pageListener
    }

    fun isErrorReceived(): Boolean {
        return pageErrorReceived
    }

    fun setPageListener(pageFinishedListener: PageFinishedListener?) {
        pageListener = pageFinishedListener
    }

    override fun onPageFinished(webView: WebView?, str: String?) {
        super.onPageFinished(webView, str)
        // A null view or URL returns early, so neither onPageResult nor the listener runs.
        if (webView == null) return
        if (str == null) return
        // For example, a main-frame error after the last navigation gives onPageResult true.
        if (pageErrorReceived) {
            onPageResult(webView, str, true)
        } else {
            onPageResult(webView, str, false)
        }
        // The subclass hook always runs before the listener.
        val pageFinishedListener = pageListener
        pageFinishedListener?.onPageFinished(webView, str)
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        pageErrorReceived = true
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        pageErrorReceived = false
        // Returning true for a null view or URL tells WebView the load is handled, so nothing is
        // loaded.
        if (webView == null) return true
        if (str == null) return true
        return super.shouldOverrideUrlLoading(webView, str)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        // Errors in subresources are ignored and neither set the flag nor reach super; main-frame
        // errors go to the older overload as plain strings.
        if (webResourceRequest.isForMainFrame) {
            super.onReceivedError(webView, webResourceError.errorCode, webResourceError.description.toString(), webResourceRequest.url.toString())
            pageErrorReceived = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        pageErrorReceived = false
        return super.shouldOverrideUrlLoading(webView, webResourceRequest)
    }

    /**
     * Does nothing by default; subclasses override it to react to success or failure.
     */
    open fun onPageResult(webView: WebView, str: String, z: Boolean) {}
}
