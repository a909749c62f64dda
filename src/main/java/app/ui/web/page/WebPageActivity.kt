/*
 * Shows a web page in a fragment only when a matching object is found in the memory cache.
 * initViews looks it up and closes the hosting activity if it is missing or of another type.
 * Otherwise it attaches the object, sets up the WebView through the view model and loads url.
 */
package app.ui.web.page

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.binding.WebViewBinding
import app.cache.MemoryCache
import com.didi.drouter.annotation.Router
import com.text.decoder.StringDecoder

/**
 * Fragment that loads [url] in a WebView once the cached [AdTemplateView] is found.
 */
@Router(path = "/base/web/ui")
class WebPageActivity : BaseFragment<WebViewBinding, WebPageViewModel>(R.layout.p5j) {

    /**
     * Read only in initViews, so it must be assigned before the views are initialized.
     */
    var url: String = ""

    override fun createViewModel(): WebPageViewModel {
        return ViewModelProvider(this, WebPageViewModel.WebPageViewModelFactory()).get(WebPageViewModel::class.java)
    }

    override fun initViews() {
        val data = MemoryCache.getInstance().get(StringDecoder.decodeBytes(byteArrayOf(), 191))
        val ad = data as? AdTemplateView
        if (ad == null) {
            requireActivity().finish()
            return
        }
        ad.attach(this@WebPageActivity)
        viewModel.configureWebView(binding.webView)
        binding.webView.loadUrl(url)
    }

    companion object {
        init {
            StringDecrypt.decrypt2(byteArrayOf(), 234)
        }
    }
}
