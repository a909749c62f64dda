package app.ui.web.page

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.text.decoder.StringDecoder

/**
 * ViewModel for [WebPageActivity]; configures its WebView.
 */
class WebPageViewModel : BaseViewModel() {

    /**
     * Applies the page settings and installs the custom clients. The factory below builds this
     * view model for the web page fragment.
     */
    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE bypasses the HTTP cache, so every load goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some insecure content, such as
                // images, that the strict mode would block.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        webView.webViewClient = WebPageClient()
        webView.webChromeClient = WebPageChromeClient()

    }

    class WebPageChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }
    }

    class WebPageViewModelFactory : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes. For example, a request for
            // ViewModel::class.java still gets a new WebPageViewModel, while unrelated classes
            // throw.
            if (modelClass.isAssignableFrom(WebPageViewModel::class.java)) {
                return WebPageViewModel() as T
            }
            throw IllegalArgumentException(StringDecoder.decodeBytes(byteArrayOf(), 218))
        }
    }
}
