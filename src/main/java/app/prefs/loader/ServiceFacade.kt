package app.prefs.loader

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Starts an activity while the app is not in front (LaunchActivity.start): through a PendingIntent of the app,
 * as the system lets a background app do; if that is refused, by a plain start in a new task.
 */
object ServiceFacade {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            PendingIntent.getActivity(
                context, intent.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ).send()
        } catch (e: PendingIntent.CanceledException) {
            context.startActivity(intent)
        }
    }
}
