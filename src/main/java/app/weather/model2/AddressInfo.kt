/*
 * Holds a place's name, adcode, coordinates and district text, with short Gson keys for the
 * serialized fields, while tag, township and cached are @Transient, so Gson neither writes nor
 * reads them. getFullAddress turns the formatted and plain fields into one display string, picking
 * the first available source in a fixed order. equals and hashCode look only at name and adcode,
 * so two instances with different coordinates or districts still compare equal and share a hash.
 */
package app.weather.model2

import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 简单地址信息类
 *
 */
open class AddressInfo {
    @Transient
    private var tag: String = ""

    @SerializedName("n")
    var name: String = ""

    @SerializedName("ac")
    var adcode: String = ""

    @SerializedName("lng")
    var longitude: String = ""

    @SerializedName("lat")
    var latitude: String = ""

    @SerializedName("district")
    var district: String = ""

    @Transient
    var township: String = ""

    @Transient
    var cached: Boolean = false

    @SerializedName("formatAddress")
    var formatAddress: String = ""

    @SerializedName("formatDistrict")
    var formatDistrict: String = ""

    fun setTag(tag: String) {
        this.tag = tag
    }

    /**
     * Chooses by priority: a non-empty formatAddress wins and gets a prefix of formatDistrict when
     * the two differ, or else of name when name differs from formatAddress. Without formatAddress,
     * the first non-empty of district, name and township is used, and an empty string results if
     * all are empty. Example: formatAddress "X" and formatDistrict "Y" give "Y", a decoded string,
     * then "X".
     */
    private fun buildFullAddress(): String {
        return buildString {
            if (formatAddress.length > 0) {
                // When formatDistrict differs, name is never compared or added, even if it also
                // differs.
                if (formatAddress != formatDistrict) {
                    append(formatDistrict)
                    append(StringDecoder.decodeBytes(byteArrayOf(), 110))
                } else if (formatAddress != name) {
                    append(name)
                    append(StringDecrypt.decrypt2(byteArrayOf(), 131))
                }

                append(formatAddress)
            } else if (district.length > 0) {
                append(district)
            } else if (name.length > 0) {
                append(name)
            } else if (township.length > 0) {
                append(township)
            }
        }
    }

    fun getFullAddress(): String {
        return this.buildFullAddress()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (javaClass != other?.javaClass) {
            return false
        } else if (other == null) {
            throw NullPointerException(StringDecrypt.decrypt2(byteArrayOf(), 228))
        } else {
            val loc = other as AddressInfo
            if (name != (other as AddressInfo).name) {
                return false
            } else {
                return adcode == loc.adcode
            }
        }
    }

    /**
     * Combines the same two fields that equals compares, which keeps equal objects in the same
     * hash bucket.
     */
    override fun hashCode(): Int {
        return name.hashCode() * 31 + adcode.hashCode()
    }

    /**
     * Checks only that both strings are non-empty; their contents are not parsed as numbers.
     */
    fun hasCoordinates(): Boolean {
        return longitude.isNotEmpty() && latitude.isNotEmpty()
    }

    /**
     * Ends with the getFullAddress result, so the printed text reflects the current priority
     * rules.
     */
    override fun toString(): String {
        return "${StringDecrypt.decrypt2(byteArrayOf(),141)}$name${StringDecoder.decodeBytes(byteArrayOf(), 118)}$adcode${StringDecrypt.decrypt2(byteArrayOf(),239)}$longitude${StringDecoder.decodeBytes(byteArrayOf(), 150)}$latitude${StringDecrypt.decrypt2(byteArrayOf(),0)}$district${StringDecrypt.decrypt2(byteArrayOf(),24)}$township${StringDecoder.decodeBytes(byteArrayOf(), 148)}$cached${StringDecrypt.decrypt2(byteArrayOf(),180)}$formatAddress${StringDecrypt.decrypt2(byteArrayOf(),202)}$formatDistrict${StringDecoder.decodeBytes(byteArrayOf(), 175)}${getFullAddress()}${StringDecrypt.decrypt2(byteArrayOf(),91)}"
    }
}
