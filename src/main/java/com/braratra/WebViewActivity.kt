/*
 * Shows a web page inside an activity whose layout binding is an AdHost and whose page logic lives
 * in a WebViewModel. Callers start it through launch, which puts three extras into the intent and
 * keeps an optional callback in a companion field. initViews reads those extras back and closes at
 * once if the title extra is empty; otherwise it hands the WebView to the view model for setup,
 * loading and a banner. observeViewModel then copies the model's title, loading, progress and
 * error state onto the views. onDestroy tears the WebView down before calling the stored callback
 * with true.
 */
package com.braratra

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.logging.TaggedLogger
import app.ui.FontScaleSettings
import fontscale.settings.store.ConfigStore
import app.download.model.ResultCallback
import app.download.model.Slot
import app.ui.binding3.BaseBindingActivity
import app.core.base.util.BaseAdLoader
import app.core.feature.main.databinding.AdHost
import app.web.browser.WebViewModel
import app.widget.pin.WidgetPinHelper
import app.text.decrypt.StringDecrypt
import com.cytebex.CacheWidgetProvider
import com.strings.codec.StringDecoder

class WebViewActivity : BaseBindingActivity<AdHost, WebViewModel>() {

    private var url: String = ""
    private var title: String = ""
    /**
     * Compared against MODE_CLEAR_CACHE in initViews; any other value, including the default 0
     * when the extra is absent, skips the cache step.
     */
    private var launchMode: Int = 0

    companion object {
        const val MODE_ZERO = 0
        const val MODE_ONE = 1
        const val MODE_CLEAR_CACHE = 2

        @JvmField
        val FIRST_KEY: String = StringDecrypt.decrypt2(byteArrayOf(), 0x54)

        @JvmField
        val SECOND_KEY: String = StringDecrypt.decrypt2(byteArrayOf(), 0x9)

        @JvmField
        val THIRD_KEY: String = StringDecoder.decodeBytes(byteArrayOf(), 0x9d)

        @JvmField
        val FOURTH_KEY: String = StringDecoder.decodeBytes(byteArrayOf(), 0xfb)

        /**
         * Kept in the companion, so it is shared by every instance: a second launch before the
         * first screen is destroyed replaces the earlier callback, and only the latest one is
         * called.
         */
        private var onFinishCallback: ResultCallback<Boolean>? = null

        fun launch(context: Context, url: String, title: String, mode: Int, onFinish: ResultCallback<Boolean>? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            // Starting an activity from a context that is not an activity, such as an application
            // or service, needs FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 0x1d), url)
            intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 0x71), title)
            intent.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 0x6b), mode)
            // Set before startActivity so the callback is already in place when the new screen is
            // destroyed.
            onFinishCallback = onFinish
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.n03
    }

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty strings and mode 0, so a bare intent reaches the
        // empty-title branch below and finishes.
        this.url = intent?.getStringExtra(StringDecoder.decodeBytes(byteArrayOf(), 0xb2)) ?: ""
        this.title = intent?.getStringExtra(StringDecrypt.decrypt2(byteArrayOf(), 0xf3)) ?: ""
        this.launchMode = intent?.getIntExtra(StringDecoder.decodeBytes(byteArrayOf(), 0x5b), 0) ?: 0
        val logger = ConfigStore.DEFAULT
        TaggedLogger.logConfig(logger, StringDecrypt.decrypt2(byteArrayOf(), 0x5b), StringDecrypt.decrypt2(byteArrayOf(), 0x98)
                + this.url + StringDecoder.decodeBytes(byteArrayOf(), 0x66) + this.title + StringDecoder.decodeBytes(byteArrayOf(), 0x4c) + this.launchMode)
        // An empty title closes the screen before any WebView setup, so no page is loaded and no
        // banner is shown.
        if (this.title.length == 0) {
            TaggedLogger.indent(logger, StringDecoder.decodeBytes(byteArrayOf(), 0xeb), StringDecrypt.decrypt2(byteArrayOf(), 0xf))
            finish()
            return
        }
        binding.titleView.setText(this.url)
        // In clear-cache mode the widget options key is reset to an empty string and all widgets
        // are refreshed before the page loads.
        if (this.launchMode == MODE_CLEAR_CACHE) {
            CacheWidgetProvider.setOptionsKey("")
            WidgetPinHelper.updateWidgets()
        }
        // Settings and clients are applied before loadUrl so the first request already uses them;
        // the string stored in title is what gets loaded.
        viewModel.configureSettings(binding.webView)
        viewModel.attachClients(binding.webView)
        viewModel.loadUrl(binding.webView, this.title)
        viewModel.showBanner(this, binding.bannerContainer)
    }

    override fun observeViewModel() {
        // Any change in font-scale results reapplies the current font level as the WebView text
        // zoom; the emitted slot itself is not read.
        FontScaleSettings.getInstance().resultsLiveData.observe(this) { slot -> onFontLevelChanged(slot) }
        viewModel.pageTitle.observe(this) { title -> onTitleChanged(title) }
        viewModel.loading.observe(this) { isLoading -> onLoadingChanged(isLoading) }
        viewModel.progress.observe(this) { progress -> onProgressChanged(progress) }
        viewModel.hasError.observe(this) { hasError -> onErrorVisibilityChanged(hasError) }
    }

    override fun setupViews() {
        BaseAdLoader.applyFullscreenLayout(window)
        if (Build.VERSION.SDK_INT >= 0x17) {
            // Layout behind the status bar and use dark status bar icons
            window?.getDecorView()?.setSystemUiVisibility(0x2400)
        }
        binding.errorPanel.retryButton.setVisibility(View.GONE)
        binding.backButton.setOnClickListener { v -> onBackClick(v) }
        binding.closeButton.setOnClickListener { v -> onCloseClick(v) }
        binding.errorPanel.retryButton.setOnClickListener { v -> onUrlActionClick(v) }
    }

    private fun onFontLevelChanged(slot: Slot) {
        viewModel.applyTextZoom(binding.webView, FontScaleManager.getInstance().getFontLevel())
    }

    /**
     * Null titles from the view model are ignored, which leaves the previous text (at first the
     * url extra) in place.
     */
    private fun onTitleChanged(title: String?) {
        if (title != null) {
            binding.titleView.setText(title)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.setVisibility(View.VISIBLE)
        } else {
            binding.progressBar.setVisibility(View.GONE)
        }
    }

    private fun onProgressChanged(progress: Int) {
        binding.progressBar.setProgress(progress)
    }

    private fun onErrorVisibilityChanged(hasError: Boolean) {
        if (hasError) {
            // The retry button is visible only while hasError is false.
            binding.errorPanel.retryButton.setVisibility(View.GONE)
        } else {
            binding.errorPanel.retryButton.setVisibility(View.VISIBLE)
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    private fun onBackClick(v: View) {
        goBackOrFinish()
    }

    /**
     * Shared by the system back key and the on-screen back button: it steps back through WebView
     * history first and closes the screen only when no history is left.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onUrlActionClick(v: View) {
        // Retries with the view model's last URL, falling back to the title string when none is
        // recorded.
        viewModel.loadUrl(binding.webView, viewModel.getLastUrl() ?: title)
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy so it is no longer in the view
        // tree while it is torn down.
        val parent = binding.webView.getParent()
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // Runs after super.onDestroy with true, whichever way the screen closed, then is cleared
        // so it fires at most once.
        if (onFinishCallback != null) {
            onFinishCallback?.accept(true)
        }
        onFinishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView along with the activity lets it suspend extra work while hidden;
        // onResume below resumes it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
