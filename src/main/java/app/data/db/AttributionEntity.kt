/*
 * Holds one row of install attribution data, which is identifiers, an IP address and its location
 * and an update time, with a Room column name on each field.
 */
package app.data.db

import androidx.room.ColumnInfo

class AttributionEntity(val id: Int) {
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

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    /**
     * Copies each field from StaticPropsEntity except attrId, which keeps its value, then sets
     * updatedAt to the current wall-clock time in milliseconds.
     */
    fun updateFrom(source: StaticPropsEntity) {
        installId = source.installId
        oaid = source.oaid
        gaid = source.gaid
        ip = source.ip
        ipCountry = source.ipCountry
        ipRegion = source.ipRegion
        ipCity = source.ipCity
        updatedAt = System.currentTimeMillis()
    }
}
