/*
 * Gives the ad SDK one Gson, which GsonFactory builds on first request and reuses afterward.
 */
package app.device.info

import app.ads.sdk.core.config.AdSdkConfig
import com.google.gson.Gson

class GsonHolder : AdSdkConfig.GsonProvider {
    private val gsonLazy = lazy(GsonFactory)
    override fun getGson(): Gson = gsonLazy.value
}
