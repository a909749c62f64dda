/*
 * Sets the application up in a fixed order. Init registers an activity counter, builds the DI
 * component around a foreground checker that reads it, and publishes both through AppHolder. It
 * then runs the pre, post and SDK hooks, and only after them, when a context is given, initializes
 * the module manager. Several open methods each forward one lifecycle step to the module manager
 * with the application context.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.android.util.ProcessUtils2
import app.di.context.AppComponent
import app.di.context.AppModule
import app.plugin.lifecycle.ModuleManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Holds the application instance and wires up lifecycle tracking,
 * DI components, module dispatch, and global error handling.
 */
abstract class BaseAppInitializer(application: Application) {

    var application: Application? = application

    /** Key passed to the module manager during [init]. */
    abstract val appKey: String

    private lateinit var lifecycleChecker: AdLoader

    open fun onStartSdk() {
        ModuleManager.manager.dispatchTerminate(appContext)
    }

    open fun reportError(processName: String, isOtherProcess: Boolean) {}

    var appOverride: Application? = null
    /**
     * Prefers the override; with neither set, the !! throws a NullPointerException.
     */
    val appContext: Application
        get() = appOverride ?: application!!

    open fun onPreInit() {}

    open fun onPostInit() {}

    open fun setupErrorHandling() {
        val currentProcess = ProcessUtils2.getCurrentProcessName()
        val isOtherProcess = ProcessUtils2.isOtherProcess(appContext, currentProcess)
        RxJavaPlugins.setErrorHandler(AdSdkHelper())
        ModuleManager.manager.dispatchCreate(appContext)
        // Only a process that isOtherProcess does not flag calls reportError, so its second
        // argument is always false.
        if (!isOtherProcess) reportError(currentProcess, isOtherProcess)
    }

    open fun onDestroyManager() {
        ModuleManager.manager.dispatchAppInit(appContext)
    }

    /** Subclass initialization step, run by [init] after the pre/post hooks. */
    abstract fun onInitSdk()

    open fun init(context: Context?) {
        val counter = ActivityCounter()
        appContext.registerActivityLifecycleCallbacks(counter)
        // lifecycleChecker is set only here, and the module built next receives it.
        lifecycleChecker = ForegroundChecker(counter)
        val component = AppComponent.builder()
            .module(AppModule(this, lifecycleChecker))
            .build()
        AppHolder.setProvider(component)
        AppHolder.initializer = this
        onPreInit()
        onPostInit()
        onInitSdk()
        // A null context skips module initialization, but all three hooks have already run.
        if (context != null) {
            ModuleManager.manager.initialize(appContext, context, appKey)
        }
    }

    open fun dispatchEvent(level: Int) {
        ModuleManager.manager.dispatchTrimMemory(appContext, level)
    }

    /**
     * The counts change only in lifecycle callbacks, which Android delivers on the main thread.
     */
    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        var liveCount = 0
        var resumedCount = 0
        var lastBackgroundTime: Long = 0L
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { liveCount++ }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { resumedCount++ }
        override fun onActivityPaused(activity: Activity) { resumedCount-- }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            liveCount--
            if (liveCount == 0) lastBackgroundTime = System.currentTimeMillis()
        }
    }

    class ForegroundChecker(val counter: ActivityCounter) : AdLoader {
        /**
         * True while at least one activity sits between resume and pause.
         */
        override fun isForeground() = counter.resumedCount > 0
        override fun hasLiveActivity() = counter.liveCount > 0
    }
}
