/*
 * Fans out Android activity lifecycle events from one registered callback to a list of listeners
 * held by a single shared instance. Callers add listeners, and the instance is registered with the
 * Application; each event then reaches every listener in the order it was added.
 */
package app.ads.session

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.text.decrypt.StringDecrypt

// Forwards every activity lifecycle event to all registered callbacks.
class ActivityCallbackDispatcher : ActivityLifecycleCallbacks {
    /**
     * A callback added twice stays in the list twice and receives every event twice.
     */
    private val callbacks = mutableListOf<ActivityLifecycleCallbacks>()

    companion object {
        @JvmField
        val label = StringDecrypt.decrypt2(byteArrayOf(), 33)

        // Created on first access; Kotlin's default lazy mode is synchronized, so all callers
        // share the same dispatcher.
        val instance by lazy { ActivityCallbackDispatcher() }
    }

    /**
     * Only the first matching entry is removed, and removing a callback that is not in the list
     * does nothing.
     */
    fun removeCallback(callback: ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    fun addCallback(callback: ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Listeners must not add or remove callbacks while handling an event, because each loop
        // iterates the live list.
        for (callback in callbacks) callback.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (callback in callbacks) callback.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        for (callback in callbacks) callback.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        for (callback in callbacks) callback.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callback in callbacks) callback.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        for (callback in callbacks) callback.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        for (callback in callbacks) callback.onActivityStopped(activity)
    }
}
