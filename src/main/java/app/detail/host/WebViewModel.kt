/*
 * Holds WebView setup and state for a screen: setupWebView applies settings and installs one of
 * two WebViewClients plus a chrome client, while LiveData fields publish loading state, progress
 * and the url to load. A url posted through postUrl is later loaded by loadCurrentUrl. File
 * uploads span several calls: the chrome client stores the page's callback, openFileChooser starts
 * a system chooser with a fixed request code, and onFileChooserResult hands the picked uri back
 * and clears the callback. SchemeFilterClient blocks urls by scheme, while InterceptWebViewClient
 * routes them through a UriLauncher first.
 */
package app.detail.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.base.AppHolder
import app.base.lib.common.arch.context.ext.findAppCompatActivity
import app.base.lib.common.arch.resource.Resource
import app.log2.Logger2
import app.core.binding.UriLauncher
import app.text.decrypt.StringDecrypt

import com.shield.strings.StringDecoder

import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

class WebViewModel : ViewModel() {
    /**
     * Lowercase schemes that SchemeFilterClient lets the WebView load itself.
     */
    val schemeWhitelist: List<String> = mutableListOf()
    val loading = MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    val progress = MutableLiveData<Resource<Int>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 31)))

    /**
     * Ties startActivityForResult in openFileChooser to the check in onFileChooserResult; a result
     * with any other request code is not delivered.
     */
    private val fileChooserRequestCode = 0x9001
    /**
     * Set by onShowFileChooser and cleared once a result is delivered, so each page callback
     * receives at most one answer from this class.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    val urlLiveData = MutableLiveData<Resource<String>>(Resource.Error(StringDecrypt.decrypt(byteArrayOf(), 211)))

    /**
     * The error flag on a BaseWebViewClient is reset only on API 26 and above; the url is taken
     * from urlLiveData's data, so nothing loads while that data is null.
     */
    fun loadCurrentUrl(webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val client = webView.webViewClient
            if (client is BaseWebViewClient) {
                client.setErrorReceived(false)
            }
        }
        urlLiveData.value?.data?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * postValue applies the value later on the main thread, so a loadCurrentUrl call made right
     * after may still read the previous url.
     */
    fun postUrl(url: String) {
        urlLiveData.apply {
            postValue(Resource.Success(url))
        }
    }

    /**
     * Returns false and shows a toast when the chooser cannot be started; fileCallback stays as it
     * was in that case.
     */
    fun openFileChooser(activity: Activity): Boolean {
        val intent = Intent(StringDecrypt.decrypt(byteArrayOf(), 127))
        intent.addCategory(StringDecrypt.decrypt(byteArrayOf(), 208))
        intent.type = StringDecrypt.decrypt(byteArrayOf(), 55)

        return try {
            activity.startActivityForResult(
                Intent.createChooser(intent, StringDecrypt.decrypt(byteArrayOf(), 146)), fileChooserRequestCode
            )

            true
        } catch (e: Exception) {
            Toast.makeText(AppHolder.getAppContext(), StringDecoder.decode(byteArrayOf(), 234), Toast.LENGTH_SHORT).show()
            false
        }
    }


    /**
     * A true result means the WebView consumed the back navigation; false leaves it to the caller.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        return if (webView?.canGoBack() == true) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * With RESULT_OK and the matching request code the single picked uri is delivered;
     * RESULT_CANCELED delivers null whatever the request code; any other result code leaves
     * fileCallback untouched.
     */
    fun onFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == fileChooserRequestCode) {
                val result = (if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data)
                fileCallback?.onReceiveValue(arrayOf(result!!))
                fileCallback = null
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    fun setupWebView(
        webView: WebView, url: String?, pageFinishedListener: PageFinishedListener?, shouldIntercept: Boolean
    ) {
        // Chooses the client: true installs InterceptWebViewClient, false installs
        // SchemeFilterClient.
        var interceptUrl = shouldIntercept
        webView.settings.also {
            it.blockNetworkImage = false
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
        webView.webViewClient = if (interceptUrl) {
            InterceptWebViewClient(pageFinishedListener)
        } else {
            SchemeFilterClient(pageFinishedListener)
        }
        webView.setDownloadListener(DownloadHandler())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only at 100 is the url argument run as script, so it runs once the page reports
                // full progress; values such as 40 are posted as Resource.Progress(40).
                if (newProgress == 100) {
                    progress.postValue(Resource.Success(100))
                    evaluateScript(url, webView)
                } else {
                    progress.postValue(Resource.Progress(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // The callback is kept until onFileChooserResult answers it; returning true tells
                // the WebView this class will respond.
                fileCallback = filePathCallback

                val activity = webView!!.context!!.findAppCompatActivity()!!

                openFileChooser(activity)

                return true
            }
        }
    }

    // Evaluates the given script in the page, adding the script prefix when it is missing
    private fun evaluateScript(url: String?, view: WebView) {
        if (!url.isNullOrEmpty()) {
            var dealUrl = url
            // A null or empty script skips evaluation entirely.
            if (!dealUrl.startsWith(StringDecoder.decode(byteArrayOf(), 189))) {
                dealUrl = StringDecoder.decode(byteArrayOf(), 128) + dealUrl
            }
            view.evaluateJavascript(dealUrl) {
                Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 57) + urlLiveData)
            }
        }
    }

    inner class SchemeFilterClient(pageFinishedListener: PageFinishedListener?) :
        BaseWebViewClient(pageFinishedListener) {

        override fun onPageResult(webView: WebView?, finishedUrl: String?, isError: Boolean) {
            super.onPageResult(webView, finishedUrl, isError)

            // On error, Resource.Error is posted with its show flag set to true.
            if (!isError) {
                loading.postValue(Resource.Success(true))
            } else {
                val errorShowFlag = true
                loading.postValue(Resource.Error(StringDecrypt.decrypt(byteArrayOf(), 241), errorShowFlag))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) return true
            if (url == null) return true

            val scheme = Uri.parse(url).scheme
            if (scheme != null) {
                // Returns true, so the WebView does not load the url, whenever the lowercased
                // scheme is not in schemeWhitelist; a url with no scheme is loaded normally.
                return !schemeWhitelist.contains(scheme.lowercase(Locale.getDefault()))
            }
            return false
        }
    }

    inner class InterceptWebViewClient(pageFinishedListener: PageFinishedListener?) :
        BaseWebViewClient(pageFinishedListener) {
        /**
         * The consumer is handed to the launcher and reads the launcher back through
         * rxUriLauncher, so both share one isHandle flag per client.
         */
        private val consumer = UriConsumer()
        private val rxUriLauncher = UriLauncher(consumer)

        inner class UriConsumer : Consumer<Uri> {

            var isHandle = false

            override fun accept(uri: Uri?) {
                isHandle = rxUriLauncher.isHttpUri(uri)
            }

            fun reset() {
                isHandle = false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) return true
            if (url == null) return true
            // Clears any flag left from an earlier url so it cannot let this one through.
            consumer.reset()
            // The page only loads when the launcher reports a non-zero status and the consumer accepted the uri
            val status = rxUriLauncher.openUri(url)
            if (status == 0) {
                return true
            }
            if (!consumer.isHandle) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
