/*
 * Reads the SIM state from the telephony system service and returns it as a decimal string.
 */
package app.session.store.codec

import android.content.Context
import android.telephony.TelephonyManager
import com.strings.codec.StringDecoder

object SimStateReader {
    fun readSimState(context: Context): String {
        return try {
            val telephonyManager =
                context.getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 166))
                        as? TelephonyManager
            // A missing or mistyped service yields "-1", while an exception falls through to a
            // separately decoded string.
            telephonyManager?.simState?.toString() ?: "-1"
        } catch (e: Exception) {
            StringDecoder.decodeBytes(byteArrayOf(), 143)
        }
    }
}
