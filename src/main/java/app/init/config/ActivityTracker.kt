/*
 * Keeps an app-wide record of activities and of whether the app is visible. Once register is
 * called with the Application, ActivityCallbacks updates the created and resumed sets and the
 * current activity on each lifecycle event, then forwards the event to every callback in the
 * shared list. ProcessLifecycleObserver maps the process's start and stop onto the foreground
 * LiveData. Optional debug logging notes each event.
 */
package app.init.config

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.log2.Logger2
import app.text.decrypt.StringDecrypt

/**
 * 跟踪 Activity 生命周期与应用前后台状态
 */
class ActivityTracker private constructor() {
    /**
     * Extra listeners that receive each activity event after the tracker has updated its own
     * state; callers add to it through getCallbacks.
     */
    private val callbacks = mutableListOf<ActivityLifecycleCallbacks>()

    private var debugEnabled = false

    /**
     * Holds activities that are created but not yet destroyed. ArraySet keeps each activity once,
     * so a repeated add changes nothing. Both sets change only inside the lifecycle callbacks,
     * which run on the main thread.
     */
    private val createdActivities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()

    fun getResumedActivityList(): List<Activity> {
        // Returns a snapshot copy, so later lifecycle events do not change the list a caller
        // holds.
        return resumedActivities.toList()
    }

    fun getCreatedActivityList(): List<Activity> {
        return createdActivities.toList()
    }

    /**
     * 是否处于前台
     */
    private val foregroundState = MutableLiveData(false)
    /**
     * Read-only view of foregroundState. It stays false until the process first reaches ON_START.
     */
    val foreground: LiveData<Boolean> = foregroundState

    /**
     * 注册 Activity 生命周期回调
     */
    fun register(application: Application) {
        // Each call adds another pair of observers, and calling it twice would deliver every event
        // twice, so it should be called only once.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        // ProcessLifecycleOwner reports on the whole app rather than on single activities, and
        // this is what drives the foreground flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())
    }

    /**
     * 当前 Activity
     */
    var currentActivity: Activity? = null
        /**
         * Only the lifecycle callbacks change it: it is set on resume and cleared on stop or
         * destroy.
         */
        private set

    fun finishOtherActivities(excludedActivity: Activity? = null) {
        // finish() only asks each activity to close. Its onActivityDestroyed, which removes it
        // from the set, runs later, so the loop does not change the set while walking it.
        for (activity in createdActivities) {
            // With the default null, every created activity is finished.
            if (excludedActivity != activity) {
                activity.finish()
            }
        }
    }

    /**
     * 是否在前台
     */
    val isInForeground: Boolean
        get() = foreground.getValue() == true

    /**
     * Same as isInForeground; a LiveData value of null counts as background.
     */
    fun isForeground(): Boolean = isInForeground

    fun getForegroundLiveData(): LiveData<Boolean> = foreground

    /**
     * 开启/关闭 Debug 日志
     */
    fun setDebugEnabled(isEnabled: Boolean) {
        debugEnabled = isEnabled
    }

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    /**
     * Activity 回调集合
     */
    fun getCallbacks(): MutableList<ActivityLifecycleCallbacks> {
        // Returns the live list itself, so callers can add or remove forwarding callbacks.
        return callbacks
    }

    /**
     * 管理 Activity 的生命周期
     * 设置当前 Activity 和 当前 Activity 回调
     */
    inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?,
        ) {
            // A debug-only warning naming the event, with the activity appended. Nothing is logged
            // unless setDebugEnabled(true) has been called.
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 132)
                },
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 35)
                } + activity
            )
            // The activity is recorded before forwarding, so forwarded callbacks already find it
            // in getCreatedActivityList.
            createdActivities.add(activity)
            for (callback in getCallbacks()) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 225)
                },
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 28)
                } + activity
            )
            // Cleared only when it is this activity, so another activity that has already resumed
            // stays current.
            if (currentActivity == activity) currentActivity = null
            createdActivities.remove(activity)
            for (callback in getCallbacks()) {
                callback.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 20)
                },
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 32)
                } + activity
            )
            // Pausing, not stopping, is what takes an activity out of the resumed set.
            resumedActivities.remove(activity)
            for (callback in getCallbacks()) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 46)
                },
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 1)
                } + activity
            )
            // The most recently resumed activity always becomes current.
            currentActivity = activity
            resumedActivities.add(activity)
            for (callback in getCallbacks()) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 177)
                },
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 163)
                } + activity
            )
            for (callback in getCallbacks()) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 115)
                },
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 57)
                } + activity
            )
            for (callback in getCallbacks()) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 31)
                },
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 221)
                } + activity
            )
            // When going from A to B, B resumes before A stops. Because A is no longer current,
            // A's stop leaves B as current.
            if (currentActivity == activity) currentActivity = null
            for (callback in getCallbacks()) {
                callback.onActivityStopped(activity)
            }
        }
    }

    /**
     * 管理应用的生命周期
     */
    inner class ProcessLifecycleObserver : LifecycleEventObserver {
        /**
         * 当应用变为后台时调用
         */
        fun onAppBackgrounded() {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 210)
                },
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 221)
                }
            )
            // setValue needs the main thread, and ProcessLifecycleOwner delivers its events there.
            foregroundState.setValue(false)
        }

        /**
         * 当应用切换到前台时调用
         */
        fun onAppForegrounded() {
            if (isDebugEnabled()) Logger2.logLegacyWarn(
                byteArrayOf().let {
                    StringDecrypt.decrypt2(it, 14)
                },
                byteArrayOf().let {
                    com.b.x.StringDecoder.decodeBytes(it, 252)
                }
            )
            foregroundState.setValue(true)
        }

        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // ON_START comes when the app's first activity starts, and ON_STOP comes shortly after
            // its last one stops. Moving between the app's own activities therefore does not
            // toggle the flag.
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    // 当整个应用被切换到后台时，该代码将被调用
                    onAppBackgrounded()
                }
                Lifecycle.Event.ON_START -> {
                    // 当整个应用被切换到前台时，该代码将被调用
                    onAppForegrounded()
                }
                else -> {}
            }
        }

    }

    companion object {
        @JvmField
        val label =
            byteArrayOf().let {
                StringDecrypt.decrypt2(it, 109)
            }
        /**
         * Created on first access. Kotlin's lazy is synchronized by default, so every caller gets
         * the same tracker.
         */
        private val lazyInstance = lazy { ActivityTracker() }

        /**
         * 获取实例
         */
        @JvmStatic
        val instance: ActivityTracker
            get() = lazyInstance.value

        /**
         * Lets Java callers use instanceOf(), which returns the same object as the instance
         * property.
         */
        @JvmName("instanceOf")
        fun getInstance(): ActivityTracker = instance
    }
}
