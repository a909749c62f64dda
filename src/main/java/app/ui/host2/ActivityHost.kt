package app.ui.host2

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class ActivityHost(private val activity: Activity) : app.ui.host.ActivityHost {

    override fun getActivity(): Activity = activity

    // The content view is only used when it is a ViewGroup
    override fun getParent(): ViewGroup? =
        activity.findViewById<View>(android.R.id.content) as? ViewGroup

    override fun onResult(value: Any) {
        bound = value
    }

    override fun isHandled(o: Any): Boolean = bound == o
    override fun close(){}

    private var bound: Any? = null
}
