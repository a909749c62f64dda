/*
 * Reports page-load lifecycle transitions to analytics. On start, resume and stop, it builds a
 * one-entry parameter map from decoded strings and sends it with the tracking key of the row state
 * passed in at construction. Destroy only calls the superclass.
 */
package fragment.factory

import app.pageload.state.LoadStateObserver
import app.apps.scan.AppSupport
import app.ui.fragment.state.RowState
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class AnalyticsCallbacks(
    private val rowState: RowState
) : LoadStateObserver() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // The key and value are decoded again on every stop rather than cached, and each lifecycle
        // method uses its own pair.
        val params = mapOf(
            StringDecrypt.decrypt2(byteArrayOf(), 58) to StringDecoder.decodeBytes(byteArrayOf(), 74)
        )
        AppSupport.trackEvent(rowState.trackingKey(), params)
    }

    override fun onStart() {
        super.onStart()
        val params = mapOf(
            StringDecrypt.decrypt2(byteArrayOf(), 202) to StringDecoder.decodeBytes(byteArrayOf(), 165)
        )
        AppSupport.trackEvent(rowState.trackingKey(), params)
    }

    override fun onResume() {
        super.onResume()
        val params = mapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 45) to StringDecoder.decodeBytes(byteArrayOf(), 161)
        )
        AppSupport.trackEvent(rowState.trackingKey(), params)
    }
}
