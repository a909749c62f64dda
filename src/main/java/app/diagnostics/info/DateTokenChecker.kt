package app.diagnostics.info

import app.di.databinding.listed.Keys
import com.strings.decode.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks whether a value equals the token built from today's date.
 */
object DateTokenChecker {

    fun isTodayToken(value: String): Boolean {
        val today = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 175), Locale.getDefault()).format(Date())
        val keys = Keys
        return value == "${keys.keyPrefix()}$today${keys.keySuffix()}"
    }
}
