/*
 * Implements EventSender by writing each call's arguments to the log through the log extension on
 * PrefStore.shared, with no other effect. Every method builds its first log argument and a text
 * prefix from StringDecrypt or StringDecoder, then appends its own parameters to that prefix. No
 * state is kept, so the methods can be called in any order.
 */
package telemetry.tracking

import android.app.Application
import app.sdk.core.telemetry.logging.log
import app.prefs5.PrefStore
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder

/**
 * Tracker that only writes every call to the log.
 */
internal class ForwardingTracker : EventSender {

    override fun send(message: String) {
        PrefStore.shared.log(StringDecrypt.decrypt(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 150) + message)
    }

    override fun trackEvent(event: String, params: Map<String, String>) {
        // params is appended through its toString, so an empty map still adds text after the
        // prefix.
        PrefStore.shared.log(StringDecrypt.decrypt(byteArrayOf(), 84), StringDecrypt.decrypt(byteArrayOf(), 44) + event + StringDecrypt.decrypt(byteArrayOf(), 122) + params)
    }

    override fun trackPurchase(
        productId: String,
        currency: String,
        orderID: String,
        params: Map<String, Any>
    ) {
        // Values appear in the order productId, params, currency, orderID, which differs from the
        // parameter order.
        PrefStore.shared.log(StringDecrypt.decrypt(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 208) + productId + StringDecoder.decode(byteArrayOf(), 239) + params + StringDecoder.decode(byteArrayOf(), 37) + currency + StringDecoder.decode(byteArrayOf(), 251) + orderID)
    }

    override fun init(app: Application) {
        // app is never read.
        PrefStore.shared.log(StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 6))
    }

    override fun setMode(mode: Int) {
        // The int is appended as decimal text, so mode 3 adds 3 after the prefix.
        PrefStore.shared.log(
            StringDecrypt.decrypt(byteArrayOf(), 199),
            StringDecrypt.decrypt(byteArrayOf(), 161) + mode
        )
    }
    override fun setTimeout(timeout: Int) {
        PrefStore.shared.log(
            StringDecrypt.decrypt(byteArrayOf(), 7),
            StringDecrypt.decrypt(byteArrayOf(), 80) + timeout
        )
    }
    override fun setLevel(level: Int) {
        PrefStore.shared.log(
            StringDecrypt.decrypt(byteArrayOf(), 141),
            StringDecrypt.decrypt(byteArrayOf(), 204) + level
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 202)
    }
}
