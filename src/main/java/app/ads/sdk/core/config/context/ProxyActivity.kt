package app.ads.sdk.core.config.context

import android.app.Activity
import app.init.config.ActivityTracker

/** The activity that an ad without one of its own is shown in: the top of the resumed activities. */
object ProxyActivity {
    @JvmField
    val holder: ProxyActivity = this

    @JvmStatic
    fun getActivity(): Activity? = ActivityTracker.instance.getResumedActivityList().lastOrNull()

    @JvmStatic
    val topActivity: Activity?
        get() = getActivity()

    @JvmStatic
    val instance: Activity?
        get() = getActivity()
}
