/*
 * Maps one row of the versionDB table to a Room entity holding a version code, a version name and
 * an update tag.
 */
package app.clean.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Every column has a default, so VersionRecord() needs no arguments. A rowId of 0 lets Room
 * generate the key on insert.
 */
@Entity(tableName = "versionDB")
data class VersionRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val rowId: Long? = 0L,
    @ColumnInfo(name = "version_code")
    val versionCode: Int? = 0,
    @ColumnInfo(name = "version_name")
    val versionName: String? = "",
    @ColumnInfo(name = "update")
    val updateTag: String? = ""
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // A null field appears as "null" in the result.
        return StringDecrypt.decrypt(byteArrayOf(), 228) + rowId +
                StringDecrypt.decrypt(byteArrayOf(), 47) + versionCode +
                StringDecrypt.decrypt(byteArrayOf(), 184) + versionName +
                StringDecoder.decode(byteArrayOf(), 140) + updateTag + ")"
    }
}
