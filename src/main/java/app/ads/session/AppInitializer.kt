/*
 * Sets up app-wide tracking when the main process starts. It registers the activity dispatcher,
 * the splash manager, the foreground tracker and a page-load filter, then reads a stored boolean
 * that decides whether to listen for page loads. When a page reports LOADED, true is written back
 * to the store and mirrored into DialogHelper's enabled flag. KvStore and DialogHelper hold the
 * state shared by these steps.
 */
package app.ads.session

import android.app.Application
import android.content.Context
import app.activity.tracker2.ForegroundTracker
import app.cache.db.KvStore
import app.telvezo.SdkConfig2
import app.download.model.ResultCallback
import app.di.databinding.listed.Log2
import app.pageload.PageLoadMonitor
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.pageload.state.PageRef
import app.pageloader.DialogHelper
import app.plugin.lifecycle.LifecycleModule
import app.settings.model.TypedValue2
import app.splash.lifecycle.SplashAdManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class AppInitializer : LifecycleModule{
    // Stores the flag once a page reports it has loaded.
    private val appStateConsumer = object : ResultCallback<TypedValue2<PageLoad>> {
        // Events of other kinds are ignored, and every LOADED event repeats the write.
        override fun accept(event: TypedValue2<PageLoad>) {
            if (event.kind == LoadEvent.LOADED) {
                updateFlag(true)
            }
        }
    }

    override fun onAttachBaseContext(application: Application, baseContext: Context, isDebug: Boolean) {
    }

    private fun registerAppStateListener() {
        PageLoadMonitor.getInstance().registerListener(appStateConsumer)
    }

    override fun onMainProcess(application: Application, isEnabled: Boolean) {
        // When disabled, nothing is registered and no config is fetched.
        if (!isEnabled) return
        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.instance)
        SplashAdManager.getInstance().register(application)
        ForegroundTracker.getInstanceLazy().registerObserver()


        // The filter receives a PageRef and answers through shouldRunSetup, using the captured
        // application as context.
        PageLoadMonitor.getInstance().addFilter { killed-> shouldRunSetup(application, killed) }
        fetchConfig()

        // This check reads DialogHelper before fetchConfig's asynchronous read completes.
        // fetchConfig also adds the consumer when the stored value is false, so both paths can add
        // it.
        if (!DialogHelper.isEnabled()) {
            PageLoadMonitor.getInstance().addListener(appStateConsumer)
        }
    }

    override fun onTerminate(killed: Application) {
    }

    override fun getPriority(): Int = 0


    override fun onTrimMemory(killed: Application, rawValue: Int) {

    }

    override fun onLowMemory(killed: Application) {
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeBytes(byteArrayOf(), 33)


        /**
         * The result is true when any of three conditions holds: the config is enabled, the
         * network is available, or debug is on. For example, with enabled false, no network and
         * debug true, the timeout is set to 1 and true is returned.
         */
        private fun shouldRunSetup(
            context: Application,
            pageRef: PageRef
        ): Boolean {
            val enabled = SdkConfig2.isEnabled()
            // The network is only checked when the config is not already enabled.
            val networkAvailable = if (!enabled) SdkConfig2.isNetworkAvailable(context) else false
            val debug = SdkConfig2.isDebug()
            // This side effect runs on every call while debug is on, not only once.
            if (debug) {
                SdkConfig2.setTimeout(1)
            }
            if (networkAvailable || enabled || debug) {
                return true
            }

            return false
        }
    }

    /**
     * A missing key reads as false, which attaches the page-load listener. The result is handled
     * on the main thread, and only the success path is handled.
     */
    fun fetchConfig() {
        KvStore.instance
            .requireRxStore()
            .getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 29), false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { value ->
                    Log2.logTrace(StringDecoder.decodeBytes(byteArrayOf(), 251) + value)
                    DialogHelper.setEnabled(value)
                    if (!value)
                        PageLoadMonitor.getInstance().addListener(appStateConsumer)
                }
            )
    }

     /**
      * The stored value and DialogHelper are updated together. DialogHelper changes only after the
      * write succeeds, and that change happens on the main thread.
      */
     fun updateFlag(value: Boolean) {
        KvStore.instance
            .requireRxStore()
            .putBoolean(StringDecrypt.decrypt2(byteArrayOf(), 0), value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    Log2.logTrace(StringDecrypt.decrypt2(byteArrayOf(), 135) + value)
                    DialogHelper.setEnabled(value)
                }
            )
    }
}
