/*
 * Activity that fetches a holder from HandlerCache by key and lets a UrlHolder bind itself to this
 * activity. It then has the view model configure the web view and loads the url field into it. Any
 * other entry closes the activity before a page loads.
 */
package com.dradenor.launcher

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.text.decrypt.StringDecrypt
import app.common.util.HandlerCache
import app.core.web.UrlHolder
import app.core.web.WebConfigurator
import app.feature.web.databinding.WebBaseBinding
import app.common.ui.base.BaseBindingActivity

class WebPageActivity : BaseBindingActivity<WebBaseBinding, WebConfigurator>() {

  var url = ""

  override fun createViewModel(): WebConfigurator {
    return ViewModelProvider(
      this,
      WebConfigurator.Factory()
    ).get(WebConfigurator::class.java)
  }
  override fun getLayoutId(): Int {
    return R.layout.vta
  }

  override fun setupWebView() {
    HandlerCache.getInstance()
    val holder = HandlerCache.getInstance().get(
      StringDecrypt.decrypt(byteArrayOf(), 156)
    )
    when (holder) {
      is UrlHolder -> holder.bindTo(this@WebPageActivity)
      else -> {
        finish()
        return
      }
    }

    // Configuration runs before loadUrl so the settings apply to the first page load.
    viewModel.configure(binding.webView)
    binding.webView.loadUrl(url)
  }
}
