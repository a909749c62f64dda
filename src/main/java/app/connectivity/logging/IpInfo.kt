/*
 * Holds the fields of an IP lookup JSON reply, which Gson maps through the serialized names; each
 * field starts as an empty string.
 */
package app.connectivity.logging

import com.google.gson.annotations.SerializedName

class IpInfo {
    @SerializedName("ip") public var ip: String = ""
    @SerializedName("hostname") public var hostname: String = ""
    @SerializedName("city") public var city: String = ""
    @SerializedName("region") public var region: String = ""
    @SerializedName("country") public var country: String = ""
    @SerializedName("loc") public var loc: String = ""
    @SerializedName("org") public var org: String = ""
}
