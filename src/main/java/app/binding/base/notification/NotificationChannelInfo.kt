package app.binding.base.notification

import android.widget.RemoteViews

/** The resident notification's channel, icon and view, served by the app (`WidgetNotifier.getConfig`). */
interface NotificationChannelInfo {
    val remoteViews: RemoteViews
    val channelId: String
    val channelName: String
    val iconResId: Int
}
