/*
 * Room entity for one named property of a stored event: eid links it to the event row, and the
 * (eid, name) index serves the joins that read the number in v2.
 */
package app.ad.precache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "common_eprop", indices = [Index(value = ["eid", "name"])])
class EventProperty {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var propId: Long = 0

    @ColumnInfo(name = "eid")
    var eventId: Long = 0

    @ColumnInfo(name = "name")
    var propName: String = ""

    @ColumnInfo(name = "type")
    var propType: Int = 0

    @ColumnInfo(name = "v2")
    var numValue: Int = 0

    @ColumnInfo(name = "v1")
    var textValue: String = ""
}
