/*
 * Opens router destinations for a BaseAdapter item and copies the item's fields onto screen and
 * helper objects. createFragment and resolveHolder get an object from the global router and cast
 * it, while navigateTo only opens a route. navigateTo and resolveHolder first report the item to
 * EventTracker. Route paths and extra keys are produced at run time by StringDecrypt or
 * StringDecoder calls rather than written as literals.
 */
package app.detail.host

import android.content.Context
import app.di.databinding.GsonHolder
import app.dialog.ViewCacheFragment
import app.log2.Logger2
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.router.fragment.FragmentRouter
import app.text.decrypt.StringDecrypt
import app.track.EventTracker
import com.base.text.StringDecoder
import com.welnofen.DualPaneActivity
import kotlin.jvm.JvmStatic

object AdapterFactory {

  @JvmField
  val tagKey: String = StringDecrypt.decrypt(byteArrayOf(), 138)
  @JvmField
  val routeKey: String = StringDecoder.decode(byteArrayOf(), 103)

  @JvmStatic
  fun createFragment(
      context: Context?, item: BaseAdapter): ViewCacheFragment? {
    // Label and tag are attached as string extras on every call, even when tag is left at its
    // empty default.
    val build = Router2.getInstance().build(StringDecrypt.decrypt(byteArrayOf(), 207))
        .withString(StringDecrypt.decrypt(byteArrayOf(), 4), item.label)
        .withString(StringDecoder.decode(byteArrayOf(), 36), item.tag)
    // The key is only passed along when one is set
    if (item.key.length > 0) {
      build.withString(StringDecrypt.decrypt(byteArrayOf(), 115), item.key)
    }
    val instance = build.navigation()
    // The as? cast gives null when navigation returns null or a different type, so callers must
    // handle null.
    return instance as? ViewCacheFragment
  }

  @JvmStatic
  fun navigateTo(context: Context?, item: BaseAdapter) {
    EventTracker.instance().trackEvent(StringDecrypt.decrypt(byteArrayOf(), 158), item)
    // The logged message is a decoded prefix followed by the item's label.
    Logger2.xWarn(StringDecrypt.decrypt(byteArrayOf(), 73),
        StringDecrypt.decrypt(byteArrayOf(), 71) + item.label)
    // With a context the route is opened from it, otherwise through the global router
    if (context != null) {
      val router = FragmentRouter(context)
      router.arouter()
          .build(StringDecoder.decode(byteArrayOf(), 207))
          .navigation(router.baseContext)
    } else {
      Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 210)).navigation()
    }
  }

  @JvmStatic
  fun resolveHolder(context: Context?, item: BaseAdapter): GsonHolder {
    EventTracker.instance().trackEvent(StringDecrypt.decrypt(byteArrayOf(), 208), item)
    val fragment = Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 211)).navigation()
    // This is a hard cast, unlike createFragment, so a null or differently typed result throws
    // instead of returning null.
    return fragment as GsonHolder
  }

  /**
   * Only label is required; the other fields default to empty strings or false, and all stay
   * mutable.
   */
  data class BaseAdapter(
      var label: String,
      var tag: String = "",
      var route: String = "",
      var key: String = "",
      var enabled: Boolean = false
  ) {
    fun applyTo(activity: DualPaneActivity) {
      activity.label = label
      activity.tag = tag
      activity.key = key
      activity.route = route
      activity.enabled = enabled
    }

    /**
     * Copies the same fields as the activity overload except tag.
     */
    fun applyTo(helper: AdSdkHelper) {
      helper.label = label
      helper.key = key
      helper.route = route
      helper.enabled = enabled
    }

    fun applyTag(fragment: AdFragment) {
      fragment.tag = tag
    }
  }
}
