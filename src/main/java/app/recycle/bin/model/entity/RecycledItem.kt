/*
 * Stores one recycled file as a Room row of recycled_table and lets the same object travel between
 * Android components as a Parcelable. The parcel constructor must read the five fields in the same
 * order that writeToParcel writes them, and the nullable Long fields go through writeValue and
 * readValue so that a null survives the round trip.
 */
package app.recycle.bin.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.strings.runtime.StringDecoder
import app.text.decrypt.StringDecrypt

@Entity(tableName = "recycled_table")
data class RecycledItem(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Long,
    @ColumnInfo(name = "originalPath")
    val originalPath: String?,
    @ColumnInfo(name = "size")
    val size: Long?,
    @ColumnInfo(name = "mimeType")
    val mimeType: String?,
    @ColumnInfo(name = "recycledTime")
    val recycledTime: Long?
) : Parcelable {

    /**
     * Rebuilds an item from a parcel in write order; reading out of step would shift every later
     * field into the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * Two items are equal when their ids match, even if their path, size or type differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is RecycledItem) return false
        return other.id == id
    }

    /**
     * Both checks return false when mimeType is null, and otherwise test whether it starts with a
     * prefix decoded at runtime.
     */
    fun isImage() = mimeType?.startsWith(StringDecoder.decode(byteArrayOf(), 81)) ?: false
    fun isVideo() = mimeType?.startsWith(StringDecrypt.decrypt(byteArrayOf(), 246)) ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(originalPath)
        parcel.writeValue(size)
        parcel.writeString(mimeType)
        parcel.writeValue(recycledTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        override fun createFromParcel(parcel: Parcel): RecycledItem {
            return RecycledItem(parcel)
        }

        override fun newArray(size: Int): Array<RecycledItem?> {
            return arrayOfNulls(size)
        }
    }
}
