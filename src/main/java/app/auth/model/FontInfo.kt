package app.auth.model

import android.os.Parcelable
import app.sdk.core.data.HandlerRef
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable model. It declares no constructor properties, so none of its state is written to a parcel.
 */
@Parcelize
open class FontInfo() : Parcelable {

    var fileName: String? = null
    var path: String? = null
    var url: String? = null
    var level: Int = 0
    var familyName: String? = null
    var tags: List<String>? = null
    var language: String? = null
    var weight: Double = 0.0
    var theme: AdContext? = null
    var version: String? = null
    var script: String = StringDecrypt.decrypt(byteArrayOf(), 147)
    var source: String? = null
    var bold: Boolean = false
    var variant: String? = null
    var style: String? = null
    var italic: Boolean = false
    var sizeBytes: Long = -1

    @IgnoredOnParcel
    @Transient
    var resolver: HandlerRef<ResultHandler>? = null

    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 205) + level + StringDecoder.decodeBytes(byteArrayOf(), 193) + path +
                StringDecrypt.decrypt(byteArrayOf(), 78) + style + StringDecoder.decodeBytes(byteArrayOf(), 133) + language +
                StringDecrypt.decrypt(byteArrayOf(), 210) + variant + StringDecrypt.decrypt(byteArrayOf(), 143) + tags +
                StringDecrypt.decrypt(byteArrayOf(), 249) + familyName + ")"
    }

    companion object {
        const val LEVEL_NONE: Int = 0

        const val LEVEL_LOW: Int = 1

        const val LEVEL_MEDIUM: Int = 3

        const val LEVEL_ELEVATED: Int = 4

        const val LEVEL_HIGH: Int = 5
    }
}
