/*
 * Resolves the Activity behind a ViewGroup's context for HostActivityProvider callers, returning
 * null when no Activity is found.
 */
package ads.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * Finds the Activity that owns a ViewGroup's context.
 */
class ViewGroupHost(val viewGroup: ViewGroup) : HostActivityProvider {

    fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> {
                // Only one wrapper level is unwrapped, so an Activity nested deeper yields null.
                val base = context.baseContext
                if (base is Activity) base else null
            }
            else -> null
        }
    }

    override fun getActivity(): Activity? {
        val context = viewGroup.context
        return findActivity(context)
    }
}
