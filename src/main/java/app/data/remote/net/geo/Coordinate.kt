/*
 * Mutable latitude/longitude pair that parsers overwrite after construction; toString wraps both
 * values in decrypted text.
 */
package app.data.remote.net.geo

import app.text.decrypt.StringDecrypt

data class Coordinate(
    var latitude: Double,
    var longitude: Double
) {
    override fun toString(): String {
        return "${StringDecrypt.decrypt(byteArrayOf(), 45)}${latitude}${StringDecrypt.decrypt(byteArrayOf(), 84)}${longitude})"
    }
}
