/*
 * Runs the ad SDK start-up, which should register a WidgetProvider as the notifier's config, then
 * builds the ongoing notification from that config's channel and remote views and checks its
 * layout, channel and ongoing flag.
 */
package app.binding.base

import ads.fragment.AdSdkInitializer
import android.app.Notification
import android.mhlife.bigver.R
import app.widget.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ongoing notification: the registered channel info (the widget's) gives the view that the notification shows. */
@RunWith(RobolectricTestRunner::class)
class WidgetNotifierTest {

    @Test
    fun buildsTheOngoingNotificationFromTheWidgetView() {
        AdSdkInitializer.init(RuntimeEnvironment.getApplication())
        val config = WidgetNotifier.getConfig()
        assertTrue(config is WidgetProvider)
        // Lets the compiler treat config as non-null below, since assertTrue gives it no such
        // guarantee; it throws if config is null.
        config!!
        val notification = WidgetNotifier.buildNotification(config.channelId, config.remoteViews).build()

        // The content view is the config's RemoteViews, so its layout id must be zju.
        assertEquals(R.layout.zju, notification.contentView.layoutId)
        assertEquals(config.channelId, notification.channelId)
        // A nonzero bit means the notification is ongoing, which the user cannot swipe away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }
}
