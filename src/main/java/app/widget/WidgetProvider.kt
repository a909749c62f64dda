/*
 * Supplies, as a DRouter service for NotificationChannelInfo, a widget layout showing the current
 * date and time plus the first and last preview items, each tapping through to an activity for
 * that item's type, along with fixed channel id, name and icon values.
 */
package app.widget

import ads.fragment.AdFragmentFactory
import android.mhlife.bigver.R
import android.widget.RemoteViews
import app.binding.base.TimeFormatter
import app.binding.base.WidgetNotifier
import app.binding.base.notification.NotificationChannelInfo
import app.ui.model.ItemModel
import com.text.decode.StringDecoder
import com.didi.drouter.annotation.Service

@Service(function = [NotificationChannelInfo::class], cache = 2)
class WidgetProvider : NotificationChannelInfo {
    
    /**
     * Built anew on every read, so the date, time and items reflect the moment the getter is
     * called; with no preview items only the date and time are set.
     */
    override val remoteViews: RemoteViews
        get() = WidgetNotifier.createRemoteViews(R.layout.zju) { view ->
            TimeFormatter.currentTimeMillis().let {
                view.setTextViewText(R.id.wdo, TimeFormatter.formatDate(it))
                view.setTextViewText(R.id.nrz, TimeFormatter.formatTime(it))
            }
            val items = WidgetNotifier.getPreviewItems()
            if (items.isNotEmpty()) {
                val firstItem: ItemModel = items.first()
                view.run {
                    setTextViewText(R.id.dop, firstItem.name)
                    // minCount is used as a drawable resource id here, so it must hold a valid
                    // resource for the image slot.
                    setImageViewResource(R.id.s0z, firstItem.minCount)
                    setOnClickPendingIntent(
                        R.id.i9y,
                        WidgetNotifier.createPendingActivity(AdFragmentFactory.getApplication(), firstItem.type)
                    )
                }
                // With a single preview item, first and last are the same object, so both slots
                // show it.
                val lastItem: ItemModel = items.last()
                view.run {
                    setTextViewText(R.id.e_8, lastItem.name)
                    setImageViewResource(R.id.a1z, lastItem.minCount)
                    setOnClickPendingIntent(
                        R.id.qa,
                        WidgetNotifier.createPendingActivity(AdFragmentFactory.getApplication(), lastItem.type)
                    )
                }
            }
        }
    
    override val channelId: String
        get() = StringDecoder.decode(byteArrayOf(), 185)
    
    override val channelName: String
        get() = StringDecoder.decode(byteArrayOf(), 96)
    
    override val iconResId: Int
        get() = 10011001
}
