package app.cache.model

import android.os.Parcel
import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

/**
 * Parcelable data holder; every field has a default so it can be built empty.
 */
data class AdContext(
    val id: Long? = 0L,
    val title: String? = "",
    val artist: String? = "",
    val albumId: Long? = 0L,
    val uri: String? = "",
    val durationMs: Long = 0L,
    val album: String? = "",
    val genre: String? = "",
    val path: String? = "",
    val coverUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeValue(albumId)
        parcel.writeString(uri)
        parcel.writeLong(durationMs)
        parcel.writeString(album)
        parcel.writeString(genre)
        parcel.writeString(path)
        parcel.writeString(coverUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdContext> {
        override fun createFromParcel(parcel: Parcel): AdContext = AdContext(parcel)
        override fun newArray(size: Int): Array<AdContext?> = arrayOfNulls(size)
    }

    /**
     * True when [uri] starts with the first decoded prefix.
     */
    fun isNetworkAudio(): Boolean {
        return uri?.startsWith(StringDecoder.decodeBytes(byteArrayOf(), 228)) == true
    }

    /**
     * True when [uri] starts with the second decoded prefix.
     */
    fun isNetworkVideo(): Boolean {
        return uri?.startsWith(StringDecrypt.decrypt(byteArrayOf(), 206)) == true
    }
}
