package app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "static_props")
class StaticPropsEntity {
    /**
     * The Kotlin property is rowId but the column is id, so raw queries must use id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Int = 0

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "install_id")
    var installId: String = ""

    @ColumnInfo(name = "attr_id")
    var attrId: String = ""

    @ColumnInfo(name = "oaid")
    var oaid: String = ""

    @ColumnInfo(name = "gaid")
    var gaid: String = ""

    @ColumnInfo(name = "ip")
    var ip: String = ""

    @ColumnInfo(name = "ip_country")
    var ipCountry: String = ""

    @ColumnInfo(name = "ip_region")
    var ipRegion: String = ""

    @ColumnInfo(name = "ip_city")
    var ipCity: String = ""

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""
}
