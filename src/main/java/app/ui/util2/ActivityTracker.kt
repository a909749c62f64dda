/*
 * Keeps process-wide references to the app's activities by listening to activity lifecycle
 * callbacks and to the process lifecycle. An activity enters createdActivities when it is created
 * and leaves it when it is destroyed. Resume and pause add and remove entries in
 * resumedActivities. currentActivity follows the latest resumed activity and is cleared on stop or
 * destroy only if it is still that instance. register must be called with the Application before
 * any of this state fills.
 */
package app.ui.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver{

    @JvmField
    var currentActivity: Activity? = null
    /**
     * Linked sets keep activities in the order they were added and ignore duplicate adds.
     */
    val resumedActivities = LinkedHashSet<Activity>()
    val createdActivities = LinkedHashSet<Activity>()

    /**
     * Calls finish on each created activity except activityToKeep; with the null default, every
     * tracked activity is asked to finish.
     */
    fun finishOtherActivities(activityToKeep: Activity? =null){
        createdActivities.forEach { activity ->
            if(activityToKeep != activity){
                activity.finish()
            }
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // App came to foreground
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // App went to background
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    fun clearCurrentActivity(activity: Activity) {
        // The identity check matters because when A opens B, B resumes before A stops, so A's stop
        // must not clear B.
        if (currentActivity === activity) currentActivity = null
    }

    private fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }
}
