package ads.lifecycle

import androidx.lifecycle.Lifecycle
import app.consent2.ServiceRegistry
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Entry point for loading and showing ads through the registered [AdHost].
 */
object AdManager {

    /** The facade itself, for the screens that reach it as `AdManager.instance`. */
    val instance: AdManager get() = this

    @get:JvmName("trackingKeyValue")
    val trackingKey: String = StringDecrypt.decrypt(byteArrayOf(), 9)
    val sessionKey: String = StringDecrypt.decrypt(byteArrayOf(), 72)
    val cacheKey: String = StringDecrypt.decrypt(byteArrayOf(), 195)

    init {
        // Decoded during initialization; the value is not kept.
        StringDecoder.decode(byteArrayOf(), 64)
    }

    private val sdkLazy = lazy {
        ServiceRegistry.resolve(AdHost::class.java)
    }
    val sdk: AdHost? get() = sdkLazy.value

    init {
        sdk?.getAppId()
    }

    @get:JvmName("adUnitIdValue")
    val adUnitId: String = sdk?.getAdUnitId() ?: ""

    fun getAdUnitId(): String = adUnitId

    fun getTrackingKey(): String = trackingKey

    init {
        sdk?.getVideoType()
    }

    val adFormat: String = sdk?.getRegion() ?: ""

    /**
     * Loads an interstitial ad by placement code.
     */
    fun loadInterstitial(
        placementCode: String,
        region: String,
        activity: HostActivityProvider?,
        fallbackProvider: HostMarker?,
        callback: AdCallback
    ) {
        sdk?.showInterstitial(placementCode, region, activity, fallbackProvider, callback)
    }

    /**
     * Loads a banner ad by placement code.
     */
    fun loadBanner(
        lifecycle: Lifecycle,
        placementCode: String,
        region: String,
        activity: HostActivityProvider?,
        adFormat: Int,
        callback: AdCallback
    ) {
        AdLoadController().loadAd(lifecycle, placementCode, region, activity, adFormat, callback)
    }

    /**
     * Shows an ad by placement code.
     */
    fun showAd(
        placementCode: String,
        region: String,
        activity: HostActivityProvider?,
        adFormat: Int,
        callback: AdCallback
    ) {
        sdk?.showAd(placementCode, region, activity, adFormat, callback)
    }
}
