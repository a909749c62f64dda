/*
 * Starts the app from an intent by reading three string extras, then running two ordered steps in
 * a pipeline on the page's coroutine scope. The first step suspends until the ad or ad page for
 * the requested action has been shown, or found to have no pages, and then resumes with true. The
 * second passes the stored page path and title to the deep-link router. If that yields a non-empty
 * path, it sets a stored flag, finishes this activity and navigates there. The fields are filled
 * in onSetup before either step reads them.
 */
package com.caldefen.launch

import app.common.data.config.ad.AdLoader
import app.common.data.config.ad.result.state.LoadState
import app.common.ui.ad.AdFragment
import app.common.ui.ad.loader.PageLoader
import app.common.notice.WindowHelper
import app.core.base.res.strings.text.Messages
import app.di.databinding.listed.Log2
import app.base.RxActivity
import app.router.fragment.FragmentRouter
import app.core.base.ui.page.support.KeyValueStore
import app.core.base.ui.page.support.StepPipeline
import app.link.routing.DeepLinkRouter
import app.feature.launch.route.deeplink.LaunchRoute
import app.feature.launch.route.template.AdTemplateView
import app.feature.launch.widget.ToastHelper
import app.manager.activity.stack.tracker.Router2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class LaunchActivity : RxActivity() {

    /**
     * Set from the intent in onSetup, or empty when the extra is missing, in which case the first
     * step takes its final branch.
     */
    @JvmField
    var action: String = ""
    @JvmField
    var pagePath: String = ""
    @JvmField
    var extraTitle: String = ""

    companion object {
        /**
         * A getter, so every access calls getLoggerFor again with the decoded tag.
         */
        private val navigator: Log2.Logger
            get() = Log2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 204))
    }

    override fun onSetup() {
        Router2.instance().register(this)
        action = intent.getStringExtra(StringDecrypt.decrypt2(byteArrayOf(), 83)) ?: ""
        pagePath = intent.getStringExtra(StringDecoder.decodeBytes(byteArrayOf(), 105)) ?: ""
        extraTitle = intent.getStringExtra(StringDecoder.decodeBytes(byteArrayOf(), 244)) ?: ""
        WindowHelper.setLightStatusBarMode(window)
        val scope = pageScope
        val pipeline = StepPipeline.create()
        pipeline.add(object : StepPipeline.Step {
            // The step stays suspended until one branch calls resume, and each resume goes through
            // the StepContinuation wrapper.
            override suspend fun execute(): Boolean = suspendCoroutine { safeContinuation ->
                val continuation = StepPipeline.StepContinuation(safeContinuation)
                if (action == LaunchRoute.HOME.route) {
                    // With no pages for the decoded key, the step resumes at once and no ad is
                    // shown.
                    if (!AdLoader.get().hasPages(StringDecoder.decodeBytes(byteArrayOf(), 75))) {
                        navigator.logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 245))
                        continuation.resume(true)
                    } else {
                        // The step resumes only when showAd emits to this subscription.
                        AdFragment.getInstance().showAd(supportFragmentManager).subscribeBy {
                            continuation.resume(true)
                        }
                    }
                } else if (action == LaunchRoute.PAGE.route) {
                    val str = AdTemplateView.resolve(StringDecoder.decodeBytes(byteArrayOf(), 140))
                    if (!AdLoader.get().hasPages(str)) {
                        navigator.logVerbose(str + StringDecrypt.decrypt2(byteArrayOf(), 8))
                        continuation.resume(true)
                    } else {
                        PageLoader.loadPage(this@LaunchActivity, str) { result ->
                            navigator.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 56) + result)
                            // Only the last two results let the launch continue.
                            when (result) {
                                // Failure and error show a toast and do not resume the step.
                                LoadState.FAILED -> ToastHelper.show(Messages.loadFailedMessage())
                                LoadState.ERROR -> ToastHelper.show(Messages.loadErrorMessage())
                                LoadState.LOADED, LoadState.CLOSED -> continuation.resume(true)
                                else -> {}
                            }
                        }
                    }
                } else {
                    // Any other action, including an empty one, skips ads entirely.
                    continuation.resume(true)
                }
            }
        })
        pipeline.add(object : StepPipeline.Step {
            override suspend fun execute(): Boolean {
                val deepLinkRouter = DeepLinkRouter.get()
                // The lambda's pagePath parameter shadows the field and holds the router's
                // resolved path. An empty result leaves this activity open without navigating.
                deepLinkRouter.resolve(pagePath, extraTitle) { pagePath ->
                    if (pagePath.isNotEmpty()) {
                        KeyValueStore.get().put(StringDecoder.decodeBytes(byteArrayOf(), 154), true)
                        val router = FragmentRouter(this@LaunchActivity)
                        val postcard = router.router().build(pagePath)
                        // This activity is finished first, and navigation then uses the router's
                        // base context.
                        finish()
                        postcard.navigation(router.baseContext)
                    }
                }
                // Returns false as soon as resolve is called, without waiting for its callback.
                return false
            }
        })
        // The pipeline starts inside pageScope, so its steps run in the coroutine of that scope.
        scope.launch { pipeline.start() }
    }
}
