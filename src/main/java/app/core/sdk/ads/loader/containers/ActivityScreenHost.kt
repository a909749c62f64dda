package app.core.sdk.ads.loader.containers

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.ActivityHost

/** A whole screen as the host of an ad page: the page is shown in the activity's content, and closing it closes the screen. */
class ActivityScreenHost(private val activity: Activity) : ActivityHost {
    private var result: Any? = null

    override fun close() {
        activity.finish()
    }

    override fun getActivity(): Activity = activity

    override fun isHandled(v: Any?): Boolean = result == v

    override fun onResult(o: Any?) {
        result = o
    }

    override fun getParent(): ViewGroup = activity.findViewById(android.R.id.content)
}
