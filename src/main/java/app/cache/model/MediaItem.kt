/*
 * A media entry that can travel in Bundles and Intents as a Parcelable. The parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and two helpers test uri
 * against fixed prefixes.
 */
package app.cache.model

import android.os.Parcel
import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

/**
 * Parcelable data holder; every field has a default so it can be built empty.
 */
data class MediaItem(
    val idValue: Long? = 0L,
    val title: String? = "",
    val artistName: String? = "",
    val albumId: Long? = 0L,
    val uri: String? = "",
    val durationMillis: Long = 0L,
    val album: String? = "",
    val genre: String? = "",
    val path: String? = "",
    val coverUrl: String? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel field by field; a swap would put one field's data
     * into another.
     */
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
        // writeValue tags its value, so a null id or albumId survives the round trip, and
        // readValue with as? Long yields null for it.
        parcel.writeValue(idValue)
        parcel.writeString(title)
        parcel.writeString(artistName)
        parcel.writeValue(albumId)
        parcel.writeString(uri)
        // durationMillis is non-null, so it uses plain writeLong and readLong.
        parcel.writeLong(durationMillis)
        parcel.writeString(album)
        parcel.writeString(genre)
        parcel.writeString(path)
        parcel.writeString(coverUrl)
    }

    /**
     * 0, since no file descriptors are carried.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it when it rebuilds the item from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem = MediaItem(parcel)
        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    /**
     * True when [uri] starts with the first decoded prefix.
     */
    fun hasUriPrefix(): Boolean {
        // A null uri gives false through the == true comparison, and so does hasAltUriPrefix
        // below.
        return uri?.startsWith(StringDecoder.decodeBytes(byteArrayOf(), 228)) == true
    }

    /**
     * True when [uri] starts with the second decoded prefix.
     */
    fun hasAltUriPrefix(): Boolean {
        return uri?.startsWith(StringDecrypt.decrypt(byteArrayOf(), 206)) == true
    }
}
