package app.detail.host

import android.webkit.WebView

/** Told when a web page has finished loading. */
fun interface PageFinishedListener {
    fun onPageFinished(view: WebView, url: String)
}
