package app.splash.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.mapper2.ActivityTracker
import app.telvezo.EventTracker
import app.common.notice.AppLog2
import app.connectivity.NameLookup
import app.pageload.state.LoadEvent
import app.pageloader.PageLoader
import app.text.decrypt.StringDecrypt
import app.ui.livedata.OnceObserver
import com.app.splash.UriRouterActivity
import com.base.text.StringDecoder
import com.shell.ui.LauncherActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import java.lang.ref.SoftReference

/**
 * A manager that controls the display of the splash ad.
 */
class SplashAdManager : Application.ActivityLifecycleCallbacks {

    private var enabled: Boolean = true

    private var startedActivity: SoftReference<Activity?>? = null
    private var resumedActivity: SoftReference<Activity?>? = null
    private var stoppedActivity: SoftReference<Activity?>? = null
    private var lastShownTime = 0L
    private val defaultTimeout: Long = 10L

    /**
     * Sets whether the splash ad should be displayed.
     *
     * @param enabled true to enable the splash ad.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returns whether the splash ad is enabled.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Observes the app's foreground state and registers the manager to listen for
     * application-wide activity lifecycle events.
     *
     * @param app the application instance.
     */
    fun register(app: Application) {
        ActivityTracker.instance.foreground.observeForever(OnceObserver { value ->
            AppLog2.d(
                StringDecrypt.decrypt(byteArrayOf(), 149),
                StringDecrypt.decrypt(byteArrayOf(), 111) + value
            )
            if (value) {
                tryShowOnResumed()
            } else {
                tryShowOnStopped()
            }
        })
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (startedActivity?.get() == activity) {
            startedActivity = null
        }
    }

    private fun handleAdResult(value: LoadEvent?) {
        AppLog2.d(
            StringDecrypt.decrypt(byteArrayOf(), 238),
            StringDecrypt.decrypt(byteArrayOf(), 50) + value
        )
        when (value) {
            LoadEvent.retryBackoff -> {
                EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 143))
            }
            LoadEvent.batchSize -> {
                EventTracker.sendRaw(StringDecrypt.decrypt(byteArrayOf(), 93))
            }
            else -> {}
        }
    }

    /**
     * Attempts to show the splash ad when the app comes to the foreground.
     *
     * @return true if the splash ad was shown, false otherwise.
     */
    private fun tryShowOnResumed(): Boolean {
        val startedActivity = startedActivity?.get()
        val resumedActivity = resumedActivity?.get()

        when {
            resumedActivity == null -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 53), StringDecrypt.decrypt(byteArrayOf(), 187))
            }

            startedActivity != resumedActivity -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 167), StringDecrypt.decrypt(byteArrayOf(), 7))
            }

            resumedActivity !is FragmentActivity -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 209), StringDecrypt.decrypt(byteArrayOf(), 240))
            }

            shouldShowSplash(resumedActivity) -> {
                showDefaultSplash(resumedActivity)
                return true
            }

            else -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 1), StringDecoder.decodeBytes(byteArrayOf(), 120))
            }
        }
        return false
    }

    /**
     * Preloads the splash ad when the app goes to the background.
     *
     * @return true if preloading was started, false otherwise.
     */
    private fun tryShowOnStopped(): Boolean {
        if (!isEnabled) {
            AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 22), StringDecoder.decodeBytes(byteArrayOf(), 236))
            return false
        }

        val activity = stoppedActivity?.get()
        when {
            activity !is IBase -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 95), StringDecrypt.decrypt(byteArrayOf(), 170))
            }

            activity is IOutApp -> {
                AppLog2.d(StringDecrypt.decrypt(byteArrayOf(), 226), StringDecoder.decodeBytes(byteArrayOf(), 216))
            }

            else -> {
                lastShownTime = System.currentTimeMillis()
                PageLoader.preload(NameLookup.getPlacement(StringDecrypt.decrypt(byteArrayOf(), 135)))
                return true
            }
        }
        return false
    }

    private val timeSinceShown: Long
        get() = System.currentTimeMillis() - lastShownTime

    /**
     * Checks if all conditions are met to show the splash ad for a given activity.
     *
     * @param activity The activity to check.
     * @return true if the splash ad should be shown, false otherwise.
     */
    private fun shouldShowSplash(activity: Activity?): Boolean {
        val timeSinceShown = timeSinceShown
        when {
            !isEnabled -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 101), StringDecoder.decodeBytes(byteArrayOf(), 146))
            }

            activity is LauncherActivity -> {
                // skipped without logging
            }

            activity is IStart -> {
                AppLog2.d(StringDecrypt.decrypt(byteArrayOf(), 136), StringDecrypt.decrypt(byteArrayOf(), 211))
            }

            activity !is IBase -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 187), StringDecoder.decodeBytes(byteArrayOf(), 170))
            }

            activity is IOutApp -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 121), StringDecoder.decodeBytes(byteArrayOf(), 131))
            }

            activity is UriRouterActivity -> {
                AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 246), StringDecrypt.decrypt(byteArrayOf(), 77))
            }

            timeSinceShown < defaultTimeout -> {
                AppLog2.d(
                    StringDecrypt.decrypt(byteArrayOf(), 41),
                    StringDecoder.decodeBytes(byteArrayOf(), 212) + timeSinceShown +
                        StringDecrypt.decrypt(byteArrayOf(), 65) + defaultTimeout + "]"
                )
            }

            else -> {
                return true
            }
        }
        return false
    }

    /**
     * Shows the splash ad on the given activity, or preloads it if it is not loaded yet.
     *
     * @param activity The activity to show the ad on.
     * @param placeId The ad placement ID.
     */
    fun showSplash(activity: FragmentActivity, placeId: String) {
        AppLog2.d(
            StringDecoder.decodeBytes(byteArrayOf(), 47),
            StringDecrypt.decrypt(byteArrayOf(), 139) + placeId +
                StringDecrypt.decrypt(byteArrayOf(), 113) + activity.javaClass.name
        )
        val pageLoader = PageLoader
        if (!pageLoader.isLoaded(placeId)) {
            AppLog2.d(StringDecoder.decodeBytes(byteArrayOf(), 20), StringDecoder.decodeBytes(byteArrayOf(), 167))
            pageLoader.preload(placeId)
        } else {
            pageLoader.load(activity, placeId) { value: LoadEvent? -> handleAdResult(value) }
        }
    }

    /**
     * Shows the default splash ad on the given activity.
     *
     * @param activity The activity to show the ad on.
     */
    fun showDefaultSplash(activity: FragmentActivity) {
        val placement: String = placement
        showSplash(activity, placement)
    }

    companion object {
        private val TAG = StringDecrypt.decrypt(byteArrayOf(), 128)
        private val placement: String
            /**
             * Gets the placement ID for the splash ad.
             *
             * @return The placement ID string.
             */
            get() = NameLookup.getPlacement(
                StringDecoder.decodeBytes(byteArrayOf(), 169)
            )

        private val instanceLazy = lazy { SplashAdManager() }
        /**
         * Gets the singleton instance of the SplashAdManager.
         *
         * @return The singleton instance.
         */
        val instance: SplashAdManager
            get() = instanceLazy.value
    }
}
