/*
 * Maps one row of the CleanDB table to a Room entity describing a junk file: the package and app
 * it belongs to, its junk and file type codes, a description, its path and root path, a strategy
 * code and an update marker. The indices below serve lookups by type, strategy, package and path.
 * toString joins a label decoded at runtime with each field in declaration order.
 */
package app.clean.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * The junk_type plus file_type index also serves queries on junk_type alone, since SQLite can use
 * the leftmost column of a composite index.
 */
@Entity(
    tableName = "CleanDB", indices = [
        Index(value = ["junk_type", "file_type"]),
        Index(value = ["strategy"]),
        Index(value = ["file_path"]),
        Index(value = ["file_path", "root_path"]),
        Index(value = ["pkg_name"]),
    ]
)
/**
 * Only filePath and rootPath are var, so they can be changed after construction. rootPath's
 * default is computed anew on each construction.
 */
data class JunkFileRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") val rowId: Long? = 0L,
    @ColumnInfo(name = "pkg_name") val packageName: String?,
    @ColumnInfo(name = "app_name") val appName: String?,
    @ColumnInfo(name = "junk_type") val junkType: Int?,
    @ColumnInfo(name = "file_type") val fileType: Int?,
    @ColumnInfo(name = "desc") val description: String?,
    @ColumnInfo(name = "file_path") var filePath: String?,
    @ColumnInfo(name = "root_path") var rootPath: String? = StringDecoder.decode(byteArrayOf(), 136),
    @ColumnInfo(name = "strategy") val strategy: Int?,
    @ColumnInfo(name = "update") val updateFlag: String? = "",
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // Kotlin string concatenation prints any null field as "null".
        return StringDecrypt.decrypt(byteArrayOf(), 104) + rowId +
                StringDecrypt.decrypt(byteArrayOf(), 204) + packageName +
                StringDecoder.decode(byteArrayOf(), 146) + appName +
                StringDecrypt.decrypt(byteArrayOf(), 110) + junkType +
                StringDecrypt.decrypt(byteArrayOf(), 148) + fileType +
                StringDecoder.decode(byteArrayOf(), 122) + description +
                StringDecrypt.decrypt(byteArrayOf(), 29) + filePath +
                StringDecrypt.decrypt(byteArrayOf(), 226) + rootPath +
                StringDecoder.decode(byteArrayOf(), 1) + strategy +
                StringDecrypt.decrypt(byteArrayOf(), 142) + updateFlag + ")"
    }
}
