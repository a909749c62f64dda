package app.sdk.tracking

import android.app.Application
import app.cache.lazy.LazyValue
import java.util.HashMap

class AdLoader : LazyValue<AnalyticsTracker>(), AnalyticsTracker {


    override fun create(): AnalyticsTracker =
        EventReporter()

    companion object {

        @JvmStatic
         val instance: AdLoader by lazy { AdLoader() }

        @JvmField
        val TAG = com.b.x.StringDecoder.decodeBytes(byteArrayOf(74, 9, 99, 11, 63, 72, 19, 12, 13, 105, 26, 22, 72, 4, 72, 69), 115)
    }

    override fun trackEvent(eventName: String, params: HashMap<String, String>) {
        getOrInit().trackEvent(eventName,params)
    }

    override fun init(application: Application) {
        getOrInit().init(application)
    }
}
