/*
 * Parcelable pair of two strings whose toString decodes both separators on each call and ends with
 * a closing parenthesis.
 */
package app.download.model2

import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StringPair(val firstText: String, val secondText: String) : Parcelable {
    override fun toString(): String {
        return "${StringDecoder.decodeBytes(
            ByteArray(0),
            156
        )}$firstText${StringDecrypt.decrypt2(
            ByteArray(0),
            155
        )}$secondText)"
    }
}
