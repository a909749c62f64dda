/*
 * Prepares a WebView for page display: configure turns on JavaScript and DOM storage, bypasses the
 * cache, allows mixed content where the API level permits, and installs PageClient plus a chrome
 * client that claims file-chooser requests. Factory lets a ViewModelProvider build the
 * configurator.
 */
package app.core.web

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.WebConfigBase
import com.text.decoder.StringDecoder

class WebConfigurator : WebConfigBase() {

    fun configure(view: WebView) {
        val settings = view.settings

        view.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Every load goes to the network and ignores anything cached.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // mixedContentMode exists only from API 21, so older devices skip it and keep their
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Each call installs a fresh PageClient, so every configured view starts with its error
        // flag cleared.
        view.webViewClient = PageClient()
        view.webChromeClient = WebChromeClientImpl()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts WebConfigurator or any supertype of it; any other class throws, and the cast
            // to T is unchecked.
            if (modelClass.isAssignableFrom(WebConfigurator::class.java)) {
                return WebConfigurator() as T
            } else {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 144))
            }
        }
    }

    class WebChromeClientImpl : WebChromeClient() {
        // Claims the request without showing a chooser
        override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }
}
