/*
 * Shows a result screen: it tints the window bars, places a routed fragment in the container,
 * wires two throttled click targets and fills a message from two intent extras. setupViews and
 * loadData override hooks from BaseBindingActivity, and loadData reads views through getBinding(),
 * so it depends on the layout named by getLayoutId.
 */
package com.braroza.ui

import android.mhlife.bigver.R
import android.os.Bundle
import android.text.Html
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import app.android.util.FileUtil
import app.android.util.ThemeColorUtils
import app.common.data.binding.AdHost
import app.cache.storage2.CacheFacade
import app.common.data.cache.viewmodel.ResultViewModel
import app.feature.base.binding.BaseBindingActivity
import app.ads.session.manager.ThrottledClicks
import app.common.notice.FragmentHelper
import app.common.notice.WindowHelper
import app.navigation.router.core.launcher.Router2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class ResultActivity : BaseBindingActivity<AdHost, ResultViewModel>() {

    companion object {
        @JvmField
        val CONTENT_TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 32)
        @JvmField
        val ARG_KEY: String = StringDecrypt.decrypt2(byteArrayOf(), 206)
    }

    override fun createViewModel(): ResultViewModel {
        return ViewModelProvider(this).get(ResultViewModel::class.java)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val window: Window = window
        WindowHelper.setBarColors(window, ThemeColorUtils.resolveAccentColor(this))
    }

    override fun loadData() {
        FragmentHelper.navigateToRoute(
            supportFragmentManager,
            StringDecoder.decodeBytes(byteArrayOf(), 72),
            getBinding().fragmentContainer.id
        )
        val dataIndex = getBinding().dataIndex
        // Tapping dataIndex opens another route, calls CacheFacade.putString and then closes this
        // activity, in that order.
        ThrottledClicks.setThrottledClick(dataIndex, { _ ->
            Router2.instance()
                .build(StringDecoder.decodeBytes(byteArrayOf(), 182))
                .navigation()
            CacheFacade.putString()
            finish()
        })
        val closeIcon = getBinding().closeIcon
        ThrottledClicks.setThrottledClick(closeIcon, { _ ->
            finish()
        })
        
        // Get statistics from intent
        val appCount = getIntent().getIntExtra(StringDecoder.decodeBytes(byteArrayOf(), 127), 0)
        // Missing extras default to 0, which sends the message to the fallback branch below.
        val junkSize = getIntent().getLongExtra(StringDecrypt.decrypt2(byteArrayOf(), 148), 0L)
        
        // Both values must be positive, so appCount 3 with junkSize 0 still shows the default
        // message.
        if (appCount > 0 && junkSize > 0L) {
            // The formatted number and its unit are joined with no space, then passed with
            // appCount into the kes string, whose result is parsed as HTML.
            val formattedSize = FileUtil.formatSize(junkSize) + FileUtil.getSizeUnit(junkSize)
            getBinding().messageText.text = Html.fromHtml(getString(R.string.kes, appCount, formattedSize))
        } else {
            // Fallback to default message
            getBinding().messageText.text = getString(R.string.jpy)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.psg
    }

    override fun clearViewCache() {
    }
}
