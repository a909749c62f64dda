/*
 * Once the main process starts, this registers a permanent observer on the session's logged-in
 * state. Each true value logs a message, adds a request filter to the interrupt manager and puts a
 * success result holding one page reference into the SDK config's store live data. The filter
 * turns each request's URL, parameter string and body into a PageRef and checks it against the
 * config's entry filters. On install, the main process also loads a default page request. The
 * memory, create and terminate hooks do nothing.
 */
package com.app.splash

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.filter.Marker
import app.core.page.request.DefaultPageRequest
import app.binding.mapper2.SessionManager
import app.core.platform.lifecycle.module.AdHost
import app.plugin.lifecycle.LifecycleModule
import app.config3.PageLoader
import app.config3.SdkConfig2
import app.pageload.state.ItemTable
import app.pageload.state.PageRef
import app.settings2.SettingsHolder
import app.logging.TaggedLogger
import app.download.model.Slot
import app.session.AdInterruptManager
import app.device.params.RequestBuilder
import app.bundle.store.Option
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class AppStartupInitializer : AdHost, Marker {

    /**
     * Priority comes from LifecycleModule's default, not from a fixed number.
     */
    override fun getPriority(): Int = LifecycleModule.defaultPriority()

    override fun initialize(app: Application, isMainProcess: Boolean) {
        // Secondary processes register no observer, so login changes there never reach
        // initializeConfig.
        if (!isMainProcess) return
        // observeForever has no lifecycle owner, so this observer stays registered until the
        // process ends. Passing this lets the companion helper reach the private initializeConfig.
        SessionManager.getInstance().loggedInState.observeForever(Observer { isLoggedIn ->
            handleAppStateChange(this, app, isLoggedIn)
        })
    }

    private fun initializeConfig(app: Application) {
        TaggedLogger.log(
            SettingsHolder.instance,
            StringDecoder.decodeBytes(byteArrayOf(), 79),
            StringDecrypt.decrypt2(byteArrayOf(), 249)
        )
        // Every request the interrupt manager checks goes through evaluateFilters, which returns
        // Some on a match and None otherwise.
        AdInterruptManager.getInstance().addInterruptFilter { request ->
            evaluateFilters(request)
        }
        val sdkConfig = SdkConfig2.getInstance()
        sdkConfig.getStoreLiveData().setValue(
            Slot.Companion.success(
                ItemTable(
                    listOf(PageRef(
                        StringDecrypt.decrypt2(byteArrayOf(), 120),
                        StringDecoder.decodeBytes(byteArrayOf(), 40),
                        StringDecrypt.decrypt2(byteArrayOf(), 165)
                    ))
                )
            )
        )
    }

    override fun onInstall(app: Application, ctx: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        PageLoader.getInstance().load(DefaultPageRequest())
    }

    override fun onMemoryEvent(app: Application, type: Int) {
    }

    override fun onCreate(app: Application) {
    }

    override fun onTerminate(app: Application) {
    }

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 74)

        private fun handleAppStateChange(outer: AppStartupInitializer, app: Application, isLoggedIn: Boolean) {
            // A false value, such as on logout, does nothing, and earlier setup is not undone.
            if (isLoggedIn) {
                outer.initializeConfig(app)
            }
        }

        // Some when any configured entry filter accepts the request, otherwise None
        private fun evaluateFilters(app: RequestBuilder): Option {
            val url = app.getUrl()
            val res = app.getParams().getStringValue()
            val content = app.getBody()
            // The fields go in the same order as the PageRef put into the store: URL, parameter
            // string, body.
            val entry = PageRef(url, res, content)
            // The first accepting filter ends the search. With an empty filter list the result is
            // None.
            for (filter in SdkConfig2.getInstance().getEntryFilters()) {
                if (filter.apply(entry)) {
                    return Option.Companion.getSome()
                }
            }
            return Option.Companion.getNone()
        }
    }
}
