package app.core.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the kvlite table (KvDao, its Room implementation SettingDaoImpl, KvRepository): a key with a text, a
 * number and a long value, and when it was created and last updated.
 */
@Entity(tableName = "kvlite")
class KvEntity(
    @PrimaryKey @ColumnInfo(name = "keys") var key: String = "",
    var stringValue: String? = null,
    var intValue: Int = 0,
    var longValue: Long = 0L,
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L
) {
    /** The text value, as the Room implementation reads it. */
    val text: String?
        get() = stringValue
}
