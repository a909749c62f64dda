/*
 * Room entity for table adpre, one precache record per row, with a composite index on created_at,
 * ecpm, adt and space_id in that column order.
 */
package app.ad.precache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "adpre",
    indices = [Index("created_at", "ecpm", "adt", "space_id")]
)
class AdPrecacheEntity {

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    @ColumnInfo(defaultValue = "0", name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(name = "ev_name")
    var evName: String = ""

    @ColumnInfo(name = "ecpm")
    var ecpm: Int = 0

    @ColumnInfo(name = "adt")
    var adt: String = ""

    @ColumnInfo(name = "adt_raw")
    var adtRaw: String = ""

    @ColumnInfo(name = "space_id")
    var spaceId: String = ""

    @ColumnInfo(name = "aid")
    var adId: String = ""

}
