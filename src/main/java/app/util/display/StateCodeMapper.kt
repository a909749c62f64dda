/*
 * Maps a state string to a mode constant by comparing it with decoded reference strings: one gives
 * MODE_OTHER, two give MODE_ON, and anything else gives MODE_UNKNOWN.
 */
package app.util.display

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

object StateCodeMapper {
    const val MODE_NONE = 0
    const val MODE_ON = 1
    const val MODE_OTHER = 2
    const val MODE_UNKNOWN = 99

    @JvmStatic
    fun parseMode(state: String): Int {

        // The references are decoded again on every call, and the first matching branch wins.
        return when (state) {
            StringDecrypt.decrypt(byteArrayOf(), 64) -> MODE_OTHER
            StringDecoder.decodeBytes(byteArrayOf(), 10), StringDecrypt.decrypt(byteArrayOf(), 136) -> MODE_ON
            else -> MODE_UNKNOWN
        }
    }
}
