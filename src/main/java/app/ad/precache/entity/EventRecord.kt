package app.ad.precache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "common_pre", indices = [Index(value = ["created_at", "ev_name"])])
class EventRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var eventId: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""
}
