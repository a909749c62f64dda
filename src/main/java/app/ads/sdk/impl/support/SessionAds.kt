package app.ads.sdk.impl.support

import app.ads.sdk.core.config.AdInfo2
import app.device.params.ParamSink

/** A session's parameters, for reports about a session that has no ad. */
object SessionAds {
    @JvmStatic
    fun toAd(session: AdInfo2): ParamSink = object : ParamSink {
        override fun applyParams(params: MutableMap<String, Any>): Boolean {
            params["placement"] = session.getAdUnitId()
            params["type"] = session.getAdType()
            return true
        }

        override fun putParam(key: String, value: Any) {}
    }
}
