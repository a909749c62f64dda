/*
 * Holds one IP-geolocation reply as Gson fills it: eleven string fields named by their JSON keys.
 * latLng is recomputed from location by CoordinateParser on every read. equals and hashCode use
 * only the constructor fields, and toString joins them between label strings.
 */
package app.geo.address

import app.data.remote.net.geo.Coordinate
import app.data.remote.net.parse.CoordinateParser
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Gson writes fields reflectively and skips Kotlin's null checks, so a reply missing a key can
 * leave null in a field declared non-null.
 */
data class IpLocation (
    @SerializedName(value = "adcode")
    val adCode: String,
    @SerializedName(value = "city")
    val city: String,
    @SerializedName(value = "country")
    val country: String,
    @SerializedName(value = "district")
    val district: String,
    @SerializedName(value = "info")
    val info: String,
    @SerializedName(value = "infocode")
    val infoCode: String,
    @SerializedName(value = "ip")
    val ip: String,
    @SerializedName(value = "isp")
    val isp: String,
    @SerializedName(value = "location")
    val location: String,
    @SerializedName(value = "province")
    val province: String,
    @SerializedName(value = "status")
    val status: String) {
    // Always parsed from location; the stored value is never read back.
    var latLng: Coordinate = Coordinate(-1.0,-1.0)
        get() = CoordinateParser.parseCoordinate(location)
        set(value) {
            field = value
        }


    /**
     * Compares the eleven constructor fields in declaration order and leaves latLng out, since it
     * follows from location anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpLocation) return false

        if (adCode != other.adCode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (info != other.info) return false
        if (infoCode != other.infoCode) return false
        if (ip != other.ip) return false
        if (isp != other.isp) return false
        if (location != other.location) return false
        if (province != other.province) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same eleven fields as equals with the usual multiplier of 31, so objects that
        // are equal always get equal hashes.
        var result = adCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + infoCode.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + isp.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        // Builds the text as a label before each field's value, in declaration order, taking the
        // labels from the two string helpers, and ends with a closing parenthesis.
        return StringDecrypt.decrypt(byteArrayOf(), 95) + adCode +
                StringDecrypt.decrypt(byteArrayOf(), 42) + city +
                StringDecoder.decode(byteArrayOf(), 164) + country +
                StringDecrypt.decrypt(byteArrayOf(), 190) + district +
                StringDecoder.decode(byteArrayOf(), 10) + info +
                StringDecoder.decode(byteArrayOf(), 104) + infoCode +
                StringDecoder.decode(byteArrayOf(), 249) + ip +
                StringDecrypt.decrypt(byteArrayOf(), 227) + isp +
                StringDecrypt.decrypt(byteArrayOf(), 158) + location +
                StringDecoder.decode(byteArrayOf(), 211) + province +
                StringDecoder.decode(byteArrayOf(), 118) + status + ")"
    }

}
