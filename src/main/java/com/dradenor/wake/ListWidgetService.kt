/*
 * Supplies the rows of a home-screen collection widget. The service creates one factory per
 * request. The factory copies the mode and item list from CacheWidgetProvider.stateRef when it is
 * created and again on each data-set change, and builds every row from that copy.
 */
package com.dradenor.wake

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.text.decrypt.StringDecrypt
import app.core.support.infra.base.log.AppLog
import app.auth.model.FontInfo
import app.core.widget.list.views.item.remote.ItemRemoteViews
import com.util.strings.StringDecoder
import com.cytebex.CacheWidgetProvider

class ListWidgetService : RemoteViewsService() {
  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {

    return ListWidgetFactory(this)

  }

  /**
   * Rows reflect stateRef only as it was at the last onCreate or onDataSetChanged call, not any
   * later change.
   */
  class ListWidgetFactory(private val context: Context) : RemoteViewsFactory {

    companion object {

      @JvmField
      val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 238)

    }

    private var widgetId: Int = 0

    /**
     * Null until onCreate runs; getViewAt treats a null list the same as an out-of-range position
     * and binds a null item.
     */
    private var items: List<FontInfo>? = null

    override fun onCreate() {
      AppLog.log(
        StringDecoder.decodeBytes(byteArrayOf(), 112),
        StringDecoder.decodeBytes(byteArrayOf(), 17)
      )

      val sdk = CacheWidgetProvider.stateRef
      widgetId = sdk.mode
      items = sdk.items

    }

    override fun onDataSetChanged() {

      AppLog.log(
        StringDecrypt.decrypt(byteArrayOf(), 231),
        StringDecrypt.decrypt(byteArrayOf(), 187)
      )

      val sdk = CacheWidgetProvider.stateRef
      widgetId = sdk.mode
      items = sdk.items

    }

    override fun onDestroy() {
      AppLog.log(
        StringDecrypt.decrypt(byteArrayOf(), 164),
        StringDecrypt.decrypt(byteArrayOf(), 92)
      )
    }

    /**
     * The count is fixed at 8 whatever the snapshot holds, so positions past the list end get a
     * null item; with 3 items, positions 3 to 7 bind null.
     */
    override fun getCount(): Int {
      return 8
    }

    override fun getViewAt(position: Int): RemoteViews {

      val item = items?.getOrNull(position)

      AppLog.log(
        StringDecrypt.decrypt(byteArrayOf(), 210),
        StringDecrypt.decrypt(byteArrayOf(), 95) + item
      )

      // A new row view is built on every call and bound with the position, the possibly null item
      // and the stored mode.
      val remoteViews = ItemRemoteViews()

      remoteViews.bind(
        position,
        item,
        widgetId
      )

      return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {

      // Returning null lets the widget host use its default loading view.
      return null
    }

    override fun getViewTypeCount(): Int {

      return 1
    }

    override fun getItemId(position: Int): Long {

      return position.toLong()
    }

    override fun hasStableIds(): Boolean {

      // Ids are just positions, and reporting them as unstable keeps the host from matching rows
      // by id across refreshes.
      return false
    }
  }
}
