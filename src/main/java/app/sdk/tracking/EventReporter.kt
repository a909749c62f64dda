package app.sdk.tracking

import android.app.Application
import app.prefs5.PrefStore
import java.util.HashMap

class EventReporter : AnalyticsTracker {

    companion object {
        @JvmField
           val TAG =    app.text.decrypt.StringDecrypt
               .decrypt2(
                   byteArrayOf(120, 109, 44, 52, 96, 47, 45, 28, 57,
                       35, 43, 13, 111), 139)

    }

    override fun trackEvent(eventName: String, params: HashMap<String, String>) {

        PrefStore.shared.info(
            com.b.x.StringDecoder.decodeBytes(byteArrayOf(95, 109, 11, 16, 84, 42, 12, 99, 11, 76, 30, 67, 123, 1, 44, 51), 42),
            "${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 241)}$eventName${app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 206)}$params")


    }

    override fun init(application: Application) {
        PrefStore.shared.info(com.b.x.StringDecoder.decodeBytes(byteArrayOf(30, 67, 111, 88, 109, 242.toByte()),  242) ,
            com.b.x.StringDecoder.decodeBytes(byteArrayOf(72, 86, 59, 46, 21, 112), 112))


    }
}
