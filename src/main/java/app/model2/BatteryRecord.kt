package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One battery reading: when, and the level in percent. */
@Entity(tableName = "battery_record")
class BatteryRecord {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var time: Long = 0
    var level: Int = 0
}
