/*
 * Offers three entry points that each pass the context and two decoded strings to
 * navigateWithString; they differ only in which encoded strings they decode.
 */
package app.ads.session.manager

import android.content.Context
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object AnalyticsLogger {
    /**
     * The strings are decoded anew on each call.
     */
    fun logShow(ctx: Context) {
        navigateWithString(ctx,
            StringDecoder.decodeBytes(byteArrayOf(), 115),
            StringDecrypt.decrypt2(byteArrayOf(), 113))
    }

    fun logClick(ctx: Context) {
        navigateWithString(ctx,
            StringDecrypt.decrypt2(byteArrayOf(), 43),
            StringDecrypt.decrypt2(byteArrayOf(), 127))
    }

    fun logLoad(ctx: Context) {
        navigateWithString(ctx,
            StringDecrypt.decrypt2(byteArrayOf(), 96),
            StringDecrypt.decrypt2(byteArrayOf(), 136))
    }
}
