/*
 * Runs a startup module that, at app creation, starts SDK setup on the IO dispatcher and reports
 * its results through broadcasts, events and logs. With debug off it only launches initSdk. With
 * debug on it first registers an in-process receiver for two actions, then waits on
 * EnvironmentChecker.observeReady. A true signal runs initSdk followed by result, ready and update
 * broadcasts, ModuleProvider.initOnce and a raw event; a false signal only logs and sends a raw
 * event. initSdk looks up a service entry, broadcasts the channel and the entry's class name, then
 * initializes Logging2Init.
 */
package com.x.startup

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.cache.db.KvStore2
import app.telvezo.AppSdk
import app.telvezo.EventTracker
import app.core.binding.Registry
import app.core.binding.service.ServiceEntry
import app.envcheck.EnvironmentChecker
import app.log2.Logger2
import app.logging2.Logging2Init
import app.plugin.lifecycle.LifecycleModule
import app.plugin.order.Prioritized
import app.provider.module.ModuleProvider
import app.text.decrypt.StringDecrypt

import com.b.x.StringDecoder
import com.obrotix.LocalBroadcasts
import com.dradenor.widget.BroadcastSender

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Startup module: registers a local status receiver and runs SDK initialization on the IO dispatcher.
 */
class StartupInitializer : LifecycleModule, Prioritized {

    // Lazy logger — created on first use
    private val logger by lazy { Logger2.getCachedLogger(StringDecoder.decodeBytes(byteArrayOf(), 160)) }

    /**
     * Only writes a trace message at base-context attach; all setup waits for onAppCreate.
     */
    override fun onBaseContextAttached(application: Application, baseContext: Context, debug: Boolean) {
        logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 12))
    }

    /**
     * The debug flag selects the path: debug adds the receiver, the readiness wait and the
     * follow-up broadcasts, while release goes straight to initSdk.
     */
    override fun onAppCreate(application: Application, debug: Boolean) {
        if (debug) {
            registerStatusReceiver(application)
            // The callback runs with either value; only a true value starts SDK setup, so a false
            // value leaves the SDK uninitialized on this path.
            EnvironmentChecker.observeReady { ready ->
                if (ready) {
                    // Steps inside this coroutine run in sequence, so the broadcasts inside
                    // initSdk are sent before sendResult, notifyReady and notifyUpdate.
                    GlobalScope.launch(Dispatchers.IO) {
                        initSdk(application, AppSdk.getConfigHolder().getChannel(), debug)

                        // Channel and app key are read from the config holder again here instead
                        // of reusing the value passed to initSdk.
                        LocalBroadcasts.sendResult(
                            application,
                            AppSdk.getConfigHolder().getChannel(),
                            AppSdk.getConfigHolder().getAppKey()
                        )

                        LocalBroadcasts.notifyReady(application)
                        LocalBroadcasts.notifyUpdate(application)

                        // Runs only after every broadcast above, on the IO thread.
                        ModuleProvider.getInstance().initOnce()

                        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 99))
                        Logger2.logLegacyError(
                            StringDecrypt.decrypt2(byteArrayOf(), 153),
                            StringDecoder.decodeBytes(byteArrayOf(), 48)
                        )
                    }
                } else {
                    Logger2.logLegacyDebugInfo(
                        StringDecrypt.decrypt2(byteArrayOf(), 113),
                        StringDecrypt.decrypt2(byteArrayOf(), 88)
                    )
                    EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 190))
                }
            }
        } else {
            // Release path: no receiver, no readiness wait and no follow-up broadcasts; only
            // initSdk runs.
            GlobalScope.launch(Dispatchers.IO) {
                initSdk(application, AppSdk.getConfigHolder().getChannel(), debug)
            }
        }
    }

    override fun onForeground(application: Application) {}

    override fun onBackground(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    /**
     * Constant priority value 100 reported through Prioritized.
     */
    override fun getPriority(): Int = 100

    /**
     * Registers a local broadcast receiver for two actions:
     * - one carries a count extra, which is reported as an event
     * - the other carries a code and a message, which are logged and reported once
     */
    private fun registerStatusReceiver(context: Context) {
        // Both action strings are computed once here and captured by the receiver, which compares
        // the incoming action against them.
        val statusAction = StringDecrypt.decrypt2(byteArrayOf(), 118)
        val countAction = StringDecoder.decodeBytes(byteArrayOf(), 59)
        val filter = IntentFilter().apply {
            addAction(statusAction)
            addAction(countAction)
        }

        // Registered through LocalBroadcastManager, so it receives only broadcasts sent within
        // this process.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 212) + intent?.action)

                // A null intent gives a null action, which matches neither branch, so only the
                // trace message above is written.
                val action = intent?.action
                if (action == countAction) {
                    // A missing extra defaults to -1, which is tracked as the string "-1".
                    val count = intent.getIntExtra(StringDecoder.decodeBytes(byteArrayOf(), 132), -1)
                    EventTracker.trackEvent(
                        StringDecoder.decodeBytes(byteArrayOf(), 210),
                        mapOf(StringDecrypt.decrypt2(byteArrayOf(), 241) to count.toString())
                    )
                } else if (action == statusAction) {
                    val code = intent.getIntExtra(StringDecrypt.decrypt2(byteArrayOf(), 252), -1)
                    // The channel extra may be null; trackEvent then gets a fallback string and
                    // trackEventFields an empty string.
                    val channel = intent.getStringExtra(StringDecrypt.decrypt2(byteArrayOf(), 205))

                    logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 50) + code)

                    // Reported only once, guarded by a stored flag
                    val kv = KvStore2
                    // When the stored boolean is absent or false, two events are sent and then a
                    // boolean is written as true.
                    if (!kv.getBoolean(StringDecrypt.decrypt2(byteArrayOf(), 209), false)) {
                        EventTracker.trackEvent(
                            StringDecrypt.decrypt2(byteArrayOf(), 57),
                            mapOf(
                                StringDecoder.decodeBytes(byteArrayOf(), 54) to code.toString(),
                                StringDecoder.decodeBytes(byteArrayOf(), 147) to (channel ?: StringDecrypt.decrypt2(byteArrayOf(), 142))
                            )
                        )
                        EventTracker.trackEventFields(
                            StringDecoder.decodeBytes(byteArrayOf(), 63), "", "", channel ?: ""
                        )
                        kv.putBoolean(StringDecrypt.decrypt2(byteArrayOf(), 93), true)
                    }
                }
            }
        }, filter)
    }

    /**
     * Logs the channel, resolves the class of the registered service entry,
     * broadcasts both, initializes logging and, when [debug] is set, reports a one-time event.
     */
    @SuppressLint("CheckResult")
    private fun initSdk(context: Context, channel: String, debug: Boolean) {
        logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 148) + channel)

        // Any Throwable from the lookup or the cast is swallowed, leaving entry null.
        var entry: ServiceEntry? = null
        try {
            entry = Registry.lookup(StringDecrypt.decrypt2(byteArrayOf(), 144)) as ServiceEntry?
        } catch (e: Throwable) { }
        if (entry == null) {
            logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 41))
        }
        // Null when the entry or its class is missing; that null is then logged and passed to
        // sendStatusBroadcast.
        val className = entry?.getEntryClass()?.name

        logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 124) + className)

        StringDecrypt.decrypt2(byteArrayOf(), 204)
        // Broadcast the channel and the resolved class name
        BroadcastSender.sendDataBroadcast(context, channel, null)
        // Sent after the data broadcast, carrying the possibly null class name.
        BroadcastSender.sendStatusBroadcast(context, className)

        // Logging initialization happens only after both broadcasts, on the caller's IO thread.
        Logging2Init.initLogging()

        if (debug) {
            // Reported only once, guarded by a stored flag
            val kv = KvStore2
            // Checked only when debug is true; an absent or false stored value sends the raw
            // event, then a boolean is stored as true.
            if (!kv.getBoolean(StringDecrypt.decrypt2(byteArrayOf(), 239), false)) {
                EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 190))
                kv.putBoolean(StringDecoder.decodeBytes(byteArrayOf(), 197), true)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes each tag as a static field to Java callers; the values are computed
         * when the companion object initializes.
         */
        @JvmField
        val TAG_ONE = StringDecoder.decodeBytes(byteArrayOf(), 236)
        @JvmField
        val TAG_TWO = StringDecrypt.decrypt2(byteArrayOf(), 249)
        @JvmField
        val TAG_THREE = StringDecoder.decodeBytes(byteArrayOf(), 216)
    }
}
