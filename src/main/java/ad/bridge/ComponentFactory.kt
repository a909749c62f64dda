/*
 * Turns ad-layer inputs into app-side objects: a renderer picked by an integer id, a host picked
 * by the provider's runtime type, a reward item from page-load data, and a normalized key. The
 * functions share no state.
 */
package ad.bridge

import androidx.appcompat.widget.DefaultNativeRender
import ads.lifecycle.ActivityHolder
import ads.lifecycle.HostActivityProvider
import ads.lifecycle.RewardItem
import ads.lifecycle.ViewGroupHost as ViewGroupHolder
import app.ui.banner.view.BannerLayoutHolder
import app.text.decrypt.StringDecrypt
import app.ui.host.ActivityHost as AdHost
import app.ui.host2.ActivityHost
import app.ui.host2.ViewGroupHost
import app.pageload.state.PageLoad
import app.ads.nativeview2.ViewController
import com.strings.codec.StringDecoder

/**
 * Only id 0 gives the banner renderer; every other id, negatives included, gets the default native
 * renderer.
 */
fun createRenderer(id: Int): ViewController = when (id) {
    0 -> BannerLayoutHolder()
    1 -> DefaultNativeRender()
    else -> DefaultNativeRender()
}

/**
 * Null or unrecognized providers yield null.
 */
fun createHolder(l: HostActivityProvider?): AdHost? = when (l) {
    is ActivityHolder ->
        ActivityHost(l.activity!!)

    is ViewGroupHolder ->
        ViewGroupHost(l.viewGroup!!)

    else -> null
}

/**
 * Returns the replacement paired with the first decoded string equal to k, or k itself when none
 * match.
 */
fun normalizeKey(k: String): String = when (k) {
    StringDecrypt.decrypt2(byteArrayOf(), 217) -> StringDecrypt.decrypt2(byteArrayOf(), 152)
    StringDecrypt.decrypt2(byteArrayOf(), 135) -> StringDecrypt.decrypt2(byteArrayOf(), 209)
    StringDecoder.decodeBytes(byteArrayOf(), 207) -> StringDecoder.decodeBytes(byteArrayOf(), 103)
    StringDecoder.decodeBytes(byteArrayOf(), 167) -> StringDecoder.decodeBytes(byteArrayOf(), 215)
    StringDecoder.decodeBytes(byteArrayOf(), 23) -> StringDecrypt.decrypt2(byteArrayOf(), 182)

    else -> k
}

fun fromInfo(r: PageLoad): RewardItem =
    RewardItem(r.timeout, r.key, r.getLabel())
