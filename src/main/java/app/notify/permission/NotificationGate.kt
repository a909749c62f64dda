/*
 * Interface for checking notifications, whose default check asks NotificationManagerCompat whether
 * the app's notifications are enabled.
 */
package app.notify.permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat

interface NotificationGate {
    fun refresh()

    fun isNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
