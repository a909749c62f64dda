package app.pageload.state

import androidx.lifecycle.LifecycleOwner

/**
 * One ad page (a placement) to load or show: its key, the lifecycle that it lives in and what the caller hands
 * along ([next]: a renderer or a size, [backup]). A page that an ad event reports carries the ad's pictures.
 */
class PageLoad @JvmOverloads constructor(
    val key: String,
    val owner: LifecycleOwner? = null,
    var next: Any? = null,
) {
    constructor(lbIconUrl: String, lbCoverResUrl: String) : this("") {
        this.lbIconUrl = lbIconUrl
        this.lbCoverResUrl = lbCoverResUrl
    }

    var backup: Any? = null
    var delayMillis: Long = 0L
    /** The reward's amount, on a page that a rewarded ad reports. */
    var timeout: Double = 0.0
    var width: Int = 0
    var height: Int = 0
    var lbIconUrl: String = ""
    var lbCoverResUrl: String = ""
    private var adId: String = ""
    private var label: String = ""
    private val extras = HashMap<String, Any>()

    fun setAdId(id: String) {
        adId = id
    }

    fun getAdId(): String = adId

    fun setLabel(value: String) {
        label = value
    }

    fun getLabel(): String = label

    fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    fun getExtra(key: String): Any? = extras[key]

    override fun toString(): String = "[$key $adId]"
}
