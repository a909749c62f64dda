/*
 * A view model that sets up a WebView and publishes its page state through LiveData fields.
 * configureSettings enables scripts, DOM storage and file access. attachClients installs callbacks
 * that update loading, progress, title and hasError. Those callbacks also keep links with two
 * prefixes inside the WebView and send every other link and each download to an external activity.
 * Calling configureSettings and attachClients before loadUrl lets the first page's callbacks reach
 * the LiveData fields.
 */
package app.web.browser

import android.content.Intent
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base3.AppViewModel
import app.config3.PageLoader
import app.file.crypto.AppContext
import app.logging.TaggedLogger
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.banner.BannerLayoutC
import app.ui.host2.forViewGroup
import com.b.x.StringDecoder
import fontscale.settings.store.ConfigStore

@Suppress("DEPRECATION")
class AdapterFactory : AppViewModel() {

    /**
     * The WebView callbacks assign these fields with value, which LiveData accepts only on the
     * main thread, where those callbacks run.
     */
    val pageTitle = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val hasError = MutableLiveData<Boolean>()

    /**
     * Set only in shouldOverrideUrlLoading when a link matches one of the two kept prefixes; stays
     * null until then and is not touched by loadUrl.
     */
    var lastUrl: String? = null

    /**
     * Loads the URL directly, without updating lastUrl.
     */
    fun loadUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

    fun configureSettings(view: WebView) {
        val s = view.settings
        s.javaScriptEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.allowFileAccess = true
        s.javaScriptCanOpenWindowsAutomatically = true
        s.loadsImagesAutomatically = true
        // The encoding name is produced at run time by StringDecoder rather than written as a
        // literal.
        s.defaultTextEncodingName = StringDecoder.decodeBytes(byteArrayOf(), 32)
        s.domStorageEnabled = true
        // getSettings() returns the same settings object as s, so this writes to the same object
        // as the lines above.
        view.getSettings().blockNetworkImage = false
        // mixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            s.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Each call replaces any client, chrome client and download listener set before on this view.
     */
    fun attachClients(view: WebView) {
        view.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(v: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(v, url, favicon)
                TaggedLogger.log(ConfigStore.instance, StringDecrypt.decrypt2(byteArrayOf(), 89), StringDecoder.decodeBytes(byteArrayOf(), 59))
                loading.value = true
                // Every page start sets both loading and hasError to true.
                hasError.value = true
            }
            override fun onPageFinished(v: WebView?, url: String?) {
                super.onPageFinished(v, url)
                TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 44), StringDecoder.decodeBytes(byteArrayOf(), 94))
                loading.value = false
                // The title is read once loading ends; a null view leaves the previous title in
                // place.
                if (v != null) pageTitle.value = v.title
            }
            override fun onReceivedError(v: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(v, request, error)
                // WebResourceError's errorCode and description need API 23, so the log line is
                // skipped on older devices.
                if (Build.VERSION.SDK_INT >= 23) {
                    TaggedLogger.log(ConfigStore.instance, StringDecrypt.decrypt2(byteArrayOf(), 65), StringDecoder.decodeBytes(byteArrayOf(), 173) + error?.errorCode + ' ' + error?.description)
                }
                // only a failure of the main frame resets the flag
                if (request != null && request.isForMainFrame) {
                    hasError.value = false
                }
            }
            // Returning false lets the WebView load the link itself, and true tells it the app has
            // taken the link.
            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                TaggedLogger.log(ConfigStore.instance, StringDecoder.decodeBytes(byteArrayOf(), 124), StringDecoder.decodeBytes(byteArrayOf(), 107 xor 75) + url)
                if (v == null || url == null) return super.shouldOverrideUrlLoading(v, url)
                return if (url.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 41)) || url.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 158))) {
                    lastUrl = url
                    super.shouldOverrideUrlLoading(v, url)
                } else {
                    // any other link is handed to an external activity
                    try {
                        val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 174), android.net.Uri.parse(url))
                        // FLAG_ACTIVITY_NEW_TASK is added because the activity is started from
                        // AppContext.context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.context.startActivity(intent)
                    } catch (e: Exception) { e.printStackTrace() }
                    // True is returned even when startActivity throws, so the WebView never
                    // navigates to such a link.
                    true
                }
            }
        })
        view.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(v: WebView?, newProgress: Int) {
                super.onProgressChanged(v, newProgress)
                // Progress from the chrome client usually runs from 0 to 100 and is forwarded
                // unchanged.
                progress.value = newProgress
            }
        })
        // downloads are handed to an external activity
        view.setDownloadListener { url, _, _, _, _ ->
            try {
                val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 72), android.net.Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecrypt.decrypt2(byteArrayOf(), 94))
                AppContext.context.startActivity(intent)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Level 1 gives 120 percent and 2 gives 140; any other value, such as 0, 3 or -1, falls back
     * to 100.
     */
    fun applyTextZoom(view: WebView, level: Int) {
        val percent = when (level) {
            1 -> 120
            2 -> 140
            else -> 100
        }
        view.settings.setTextZoom(percent)
    }

    /**
     * The container and activity are handed to PageLoader with a BannerLayoutC and the values 360
     * and 0; the result passed to the callback is dropped.
     */
    fun showBanner(activity: FragmentActivity, container: FrameLayout) {
        PageLoader.create().load(
            StringDecrypt.decrypt2(byteArrayOf(), 89),
            container.forViewGroup(),
            activity,
            BannerLayoutC(),
            360,
            0
        ) { ignoreResult(it) }
    }

    private fun ignoreResult(@Suppress("UNUSED_PARAMETER") t: TypedValue2) { /* no-op */ }

    /**
     * As a JvmField in the companion, this is a static field of AdapterFactory, computed when the
     * class is initialized.
     */
    companion object {
        @JvmField
        val unusedConstant = StringDecrypt.decrypt2(byteArrayOf(), 226 xor 0)
    }
}
