package com.app.splash

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import app.core.lib.common.ui.base.GateBinder
import app.core.lib.common.ui.gate.SuspendScope
import app.android.util.PackageUtils2
import app.log2.Logger2
import app.connectivity.NetworkReceiver
import app.download.model.ResultCallback
import app.config3.PageLoader
import app.ui.host2.forActivity
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2
import app.pageload.state.LoadEvent
import telemetry.tracking.TrackerProxy
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.qq.e.base.IOutApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class SplashActivity : BaseActivity(), IOutApp, NetworkReceiver.Listener {

    private val routeKey = StringDecrypt.decrypt2(byteArrayOf(), 71)

    private val fallbackKey = StringDecrypt.decrypt2(byteArrayOf(), 247)

    private val logTag = StringDecoder.decodeBytes(byteArrayOf(), 178)

    private var agreeState = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nk0)
        TrackerProxy.getInstance().send(StringDecrypt.decrypt2(byteArrayOf(), 172))
        initViews()
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    private fun initViews() {
        findViewById<TextView>(R.id.j9k).text = StringDecoder.decodeBytes(byteArrayOf(), 99) + PackageUtils2.getSelfVersionName(this)

        findViewById<Button>(R.id.btj).setOnClickListener { v ->
            loadSplashAd()
        }
        // Show loading state first — onSetup waits for PageLoader before showing other views
        showLoadingState()
    }

    override fun onMessage(arg: String) {}

    private fun showLoadingState() {
        findViewById<View>(R.id.i8y).visibility = View.VISIBLE
        findViewById<View>(R.id.gva).visibility = View.GONE
        findViewById<View>(R.id.btj).visibility = View.GONE
    }

    private fun showRetryView() {
        findViewById<View>(R.id.i8y).visibility = View.GONE
        findViewById<View>(R.id.gva).visibility = View.VISIBLE
        findViewById<View>(R.id.btj).visibility = View.VISIBLE
    }

    private fun registerEventListeners() {
        PageLoader.getInstance().requestLoad(routeKey, ResultCallback<TypedValue2<PageLoad>> { result ->
            Logger2.logLegacyError(logTag, StringDecrypt.decrypt2(byteArrayOf(), 10) + result)
            when (result.kind) {
                LoadEvent.LOADED -> agreeState = 0
                LoadEvent.READY -> agreeState = 1
                else -> agreeState = 0
            }
        })
        PageLoader.getInstance().preload(fallbackKey)
    }

    override fun onSetup() {
        registerEventListeners()
        // Wait for the route load callback to set agreeState before showing buttons
        // Poll up to 41 times, 200 ms apart
        pageScope.launch(Dispatchers.Main) {
            var waited = false
            for (attempt in 0 until 41) {
                delay(200)
                if (agreeState != -1) { waited = true; break }
            }
            if (!waited) {
                showRetryView()
                return@launch
            }
            if (PageLoader.getInstance().hasPages(routeKey)) {
                runStartupFlow()
            } else {
                PageLoader.getInstance().preload(routeKey)
                showRetryView()
            }
        }
    }

    private fun runStartupFlow() {
        val scope = pageScope
        val gate = SuspendScope.create()

        gate.onFailed {
            showRetryView()
        }
        // Re-assign the current timeout through the setter
        gate.timeout = gate.timeout

        // Barrier 1: Check pages availability
        GateBinder.bindGate(this, gate) { cont ->
            pageScope.launch {
                delay(500)
                val hasPages = PageLoader.getInstance().hasPages(routeKey)
                if (hasPages) {
                    TrackerProxy.getInstance().send(StringDecrypt.decrypt2(byteArrayOf(), 103))
                } else {
                    TrackerProxy.getInstance().send(StringDecoder.decodeBytes(byteArrayOf(), 85))
                }
                cont.resume(true)
            }
        }

        // Barrier 2: Load route page for slot 1
        GateBinder.bindGate(this, gate) { cont ->
            loadAdSlot(1) { cont.resume(true) }
        }

        // Barrier 3: Load route page for slot 2
        GateBinder.bindGate(this, gate) { cont ->
            loadAdSlot(2) { cont.resume(true) }
        }

        // Barrier 4: Load route page for slot 3
        GateBinder.bindGate(this, gate) { cont ->
            loadAdSlot(3) { cont.resume(true) }
        }

        // Wait for all barriers
        scope.launch {
            if (gate.awaitReady()) finish()
        }
    }

    private fun loadAdSlot(pageId: Int, onDone: () -> Unit) {
        PageLoader.getInstance().loadWithDefaults(routeKey, this.forActivity(), callback = ResultCallback<TypedValue2<PageLoad>> { result ->
            Logger2.logLegacyError(logTag, StringDecrypt.decrypt2(byteArrayOf(), 2) + routeKey + StringDecrypt.decrypt2(byteArrayOf(), 78) + result)
            when (result.kind) {
                LoadEvent.LOADED -> onDone()
                LoadEvent.SKIPPED -> onDone()
                LoadEvent.FAILED -> {
                    TrackerProxy.getInstance().trackEvent(StringDecoder.decodeBytes(byteArrayOf(), 216),
                        mapOf(StringDecoder.decodeBytes(byteArrayOf(), 203) to pageId.toString()))
                    PageLoader.getInstance().preload(routeKey)
                }
                else -> {}
            }
        })
    }

    private fun loadSplashAd() {
        TrackerProxy.getInstance().send(StringDecoder.decodeBytes(byteArrayOf(), 124))

        val pageKey = if (PageLoader.getInstance().hasPages(routeKey)) {
            routeKey
        } else {
            fallbackKey
        }

        PageLoader.getInstance().loadWithDefaults(pageKey, this.forActivity(), callback = ResultCallback<TypedValue2<PageLoad>> { result ->
            Logger2.logLegacyError(logTag, StringDecoder.decodeBytes(byteArrayOf(), 245) + pageKey + StringDecrypt.decrypt2(byteArrayOf(), 91) + result)
            when (result.kind) {
                LoadEvent.LOADED -> finish()
                LoadEvent.SKIPPED -> finish()
                LoadEvent.FAILED -> {
                    TrackerProxy.getInstance().trackEvent(StringDecrypt.decrypt2(byteArrayOf(), 253),
                        mapOf(StringDecrypt.decrypt2(byteArrayOf(), 113) to pageKey))
                }
                else -> {}
            }
        })
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // intentionally empty — 不允许通过返回键和返回手势退出闪屏页
        }
    }
}
