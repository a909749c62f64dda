/*
 * Stores an immutable pair of strings that can be passed as a Parcelable; toString joins decoded
 * text with both values and ends with ")".
 */
package app.auth.model

import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.android.parcel.Parcelize

/** Пара строк. */
@Parcelize
data class StringPair(val first: String, val second: String) : Parcelable {
    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 8) + first +
                StringDecoder.decodeBytes(byteArrayOf(), 137) + second + ")"
    }
}
