package app.binding.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.log3.TaskLog
import app.binding.base.notification.NotificationChannelInfo
import ads.fragment.AdFragmentFactory
import app.ui.model.ItemModel
import app.ui.model2.PageStore
import app.consent2.ServiceRegistry
import app.ui.common.intent.IntentFactory
import com.base.text.StringDecoder

/**
 * Shared notification and app-widget utilities.
 */
object WidgetNotifier {

    private val notificationManagerLazy = lazy {
        AdFragmentFactory.getApplication().getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 249)) as NotificationManager
    }

    /**
     * Returns the shared notification manager instance.
     */
    fun getNotificationManager(): NotificationManager {
        return notificationManagerLazy.value
    }

    private val configLazy = lazy { ServiceRegistry.resolve(NotificationChannelInfo::class.java) }

    /**
     * Returns the notification channel info resolved from the service registry, if any.
     */
    fun getConfig(): NotificationChannelInfo? {
        return configLazy.value
    }

    /**
     * Requests adding a widget through the system pin-widget flow when available.
     */
    fun requestPinWidget(context: Context, widgetClass: Class<out AppWidgetProvider>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }

        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val provider = ComponentName(context, widgetClass)

        val successCallback = if (appWidgetManager.isRequestPinAppWidgetSupported) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent().setPackage(context.packageName),
                getPendingIntentFlags()
            )
        } else {
            null
        }

        if (successCallback == null) {
            return false
        }

        return appWidgetManager.requestPinAppWidget(provider, null, successCallback)
    }

    /**
     * Finds active AppWidget ids for the given widget class and updates each with generated RemoteViews.
     */
    fun updateAllWidgets(
        context: Context,
        widgetClass: Class<out AppWidgetProvider>,
        viewsFactory: () -> RemoteViews
    ): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = try {
            appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        } catch (e: Exception) {
            intArrayOf()
        }

        if (ids.isEmpty()) {
            return 0
        }

        var updated = 0
        try {
            ids.forEach { appWidgetId ->
                appWidgetManager.updateAppWidget(appWidgetId, viewsFactory())
                updated++
            }
        } catch (e: Exception) {
            updated = -1
        }

        return updated
    }

    /**
     * Builds a RemoteViews object from a layout resource.
     */
    fun createRemoteViews(layoutRes: Int, apply: (RemoteViews) -> Unit): RemoteViews {
        return RemoteViews(AdFragmentFactory.getApplication().packageName, layoutRes).also(apply)
    }

    /**
     * Creates an activity pending intent, resolving the target intent through the app IntentFactory service when available.
     */
    fun createPendingActivity(context: Context?, requestCode: Int): PendingIntent {
        if (context == null) {
            TaskLog.log(StringDecoder.decodeBytes(byteArrayOf(), 228))
            return PendingIntent.getActivity(
                AdFragmentFactory.getApplication().applicationContext,
                requestCode,
                Intent().setPackage(AdFragmentFactory.getApplication().packageName),
                getPendingFlags()
            )
        }

        val pendingIntent = ServiceRegistry.resolve(IntentFactory::class.java)
            ?.let { it.createIntent(context, requestCode) }

        return PendingIntent.getActivity(
            AdFragmentFactory.getApplication().applicationContext,
            requestCode,
            pendingIntent ?: Intent().setPackage(AdFragmentFactory.getApplication().packageName),
            getPendingFlags()
        )
    }

    /**
     * Creates a notification channel if supported by the current Android version.
     */
    fun createChannel(channelName: String, channelId: String): NotificationChannel? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                enableVibration(false)
                setSound(null, null)
            }
        } else {
            null
        }
    }

    /**
     * Ensures the channel exists and posts a notification with the provided id.
     */
    fun postNotification(
        channelName: String,
        channelId: String,
        notificationId: Int,
        notification: Notification
    ) {
        val channel = createChannel(channelName, channelId)
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getCachedNotificationManager().createNotificationChannel(channel)
        }
        NotificationManagerCompat.from(AdFragmentFactory.getApplication()).notify(notificationId, notification)
    }

    /**
     * Builds a NotificationCompat.Builder with shared defaults.
     */
    fun buildNotification(
        channelId: String,
        notificationView: RemoteViews
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(AdFragmentFactory.getApplication(), channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(notificationView)
            .setAutoCancel(false)
            .setOngoing(true)
    }

    /**
     * Checks whether there are one or more active AppWidgets for the given provider class.
     */
    fun hasWidgets(widgetClass: Class<out AppWidgetProvider>): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(AdFragmentFactory.getApplication())
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                AdFragmentFactory.getApplication(),
                widgetClass
            )
        )
        return appWidgetIds.isNotEmpty()
    }

    /**
     * Returns the second and third pages, or an empty list when there are fewer than three.
     */
    fun getPreviewItems(): List<ItemModel> {
        val pages = ServiceRegistry.resolve(PageStore::class.java)?.pages ?: return emptyList()
        return if (pages.size < 3) emptyList() else arrayListOf(
            pages[1],
            pages[2]
        )
    }

    /**
     * Returns the base pending flags based on API compatibility.
     */
    fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
    }

    /**
     * Returns the pending-intent flags used for activity intents.
     */
    fun getPendingFlags(): Int {
        return getPendingIntentFlags()
    }

    /**
     * Returns the shared notification manager.
     */
    fun getCachedNotificationManager(): NotificationManager {
        return getNotificationManager()
    }
}
