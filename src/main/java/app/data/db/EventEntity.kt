package app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "events",
    indices = [
        Index("created_at"),
        Index("flags")
    ]
)
class EventEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    @ColumnInfo(name = "static_p_id")
    var staticPId: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: Int = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "ev_type")
    var evType: String = ""

    @ColumnInfo(name = "ev_lv")
    var evLv: String = ""

    @ColumnInfo(name = "flags")
    var flags: Int = 0

    /**
     * The SQL default of 0 only fills rows inserted by statements that omit the column, while Room
     * inserts of this class write the field value.
     */
    @ColumnInfo(name = "created_at_utc", defaultValue = "0")
    var createdAtUtc: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""
}
