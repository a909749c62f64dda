package ads.lifecycle

import android.app.Activity

/**
 * Provides a fixed Activity reference.
 */
class ActivityHolder(private val activity: Activity) : HostActivityProvider {
    override fun getActivity(): Activity = activity
}
