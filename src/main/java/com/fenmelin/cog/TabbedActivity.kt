/*
 * Hosts a tabbed ViewPager2 screen and serves as the AdTemplateView that ViewPagerTabsController
 * is built with, handing it the pager, tab layout, fragment manager, lifecycle and per-tab views.
 * onCreate sets the binding first, then creates the controller lazily while observing playback
 * state. Each state emission makes the controller refresh, and onResume selects a page read from
 * the key-value store.
 */
package com.fenmelin.cog

import android.content.Context
import android.mhlife.bigver.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import ads.fragment.Logger2
import app.ui.model2.PageStore
import app.consent2.ServiceRegistry
import app.consent.state.ConsentStatus
import app.consent.state.PlaybackController
import app.tab.registry.ViewPagerTabsController
import app.core.tabs.host.AdTemplateView
import app.core.tabs.host.TabHost
import app.model.FragmentTab
import app.model.Margins
import app.tab.view.TabView
import app.ext.lib.base.data.cache.kv.KeyValueStore
import app.dialog.BinderMarker
import app.common.notice.WindowHelper
import app.ui.layout.binding.ActivityTabbedBinding
import app.util.text.codec.bytes.impl.ByteStringCodec
import com.fenmelin.x.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.qq.e.base.IBase

class TabbedActivity : AppCompatActivity(), AdTemplateView, IBase, BinderMarker {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 102)

        /**
         * Runs for every playbackState emission: logs the enabled flag and status, then refreshes
         * the tabs; the activity is passed in because the companion has no instance.
         */
        private fun handleUpdate(activity: TabbedActivity, status: ConsentStatus) {
            val enabled = status.isEnabled
            Logger2.logMessage(StringDecoder.decodeBytes(byteArrayOf(), 232) + enabled + StringDecoder.decodeBytes(byteArrayOf(), 105) + status + ByteStringCodec.decode(byteArrayOf(), 153))
            activity.presenter.refresh()
        }
    }

    /**
     * Assigned in onCreate; getPager and getTabLayout throw if called before that.
     */
    private lateinit var binding: ActivityTabbedBinding

    /**
     * The controller is built on first access of presenter, which happens in observeSession after
     * binding is set.
     */
    private val presenterLazy = lazy { ViewPagerTabsController(this) }
    private val presenter by presenterLazy

    override fun getTabFragmentManager(): FragmentManager = supportFragmentManager

    override fun getHostLifecycle(): Lifecycle = lifecycle

    /**
     * Every call re-applies a limit of five, keeping up to five pages on each side of the current
     * one alive.
     */
    override fun getPager(): ViewPager2 = binding.pager.apply { offscreenPageLimit = 5 }

    override fun createTabAdapter(context: Context, tab: FragmentTab, position: Int): TabHost =
        TabView(this).apply { setTabConfig(Margins(12f, 0, R.color.amg)) }

    override fun getTabLayout(): TabLayout = binding.tabLayout

    /**
     * Refresh requests from the host interface become a visibility update on the controller.
     */
    override fun refresh() = presenter.updateVisibility()

    private fun observeSession() {
        val controller = ServiceRegistry.resolve(PlaybackController::class.java)
        val status = controller?.getCurrentItem()
        Logger2.logMessage(ByteStringCodec.decode(byteArrayOf(), 60) + status)
        // The flag is true when no PlaybackController is registered or it has no current item.
        presenter.applyConfig(ByteStringCodec.decode(byteArrayOf(), 239), status == null)
        // Observation is tied to this activity's lifecycle; with no controller nothing is
        // observed.
        controller?.playbackState?.observe(this) { handleUpdate(this, it) }
    }

    private fun setup() = observeSession()

    override fun onCreate(bundle: Bundle?) {
        WindowHelper.makeStatusBarTransparent(window)
        super.onCreate(bundle)
        // Must precede setup, because the controller it creates reads views through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.nbm)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // Selects the page whose index is stored under the decoded key, if it parses as a number.
        val page = KeyValueStore.getInstance().getValue(StringDecoder.decodeBytes(byteArrayOf(), 236)).toString().toIntOrNull() ?: return
        // If no PageStore is registered, the stored page is ignored.
        ServiceRegistry.resolve(PageStore::class.java)?.selectPage(page)
    }
}
