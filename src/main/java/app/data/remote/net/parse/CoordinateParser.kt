package app.data.remote.net.parse

import app.log2.Logger2
import app.data.remote.net.geo.Coordinate
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object CoordinateParser {

    /**
     * Falls back to (1.0, 1.0) unless the text splits into exactly two parts, so a bad corner
     * still produces a usable point.
     */
    private fun parsePoint(str: String): Coordinate {
        val coordinate = Coordinate(1.0, 1.0)
        val points = str.split(',')
        if (points.size == 2) {
            coordinate.latitude = points[0].toDouble()
            coordinate.longitude = points[1].toDouble()
        }

        return coordinate
    }

    fun truncate(str: String): String {
        var value = str
        // Six or more characters keep only the first four plus a decrypted suffix, so "abcdefg"
        // becomes "abcd" plus that suffix; shorter strings, five characters included, come back
        // unchanged.
        if (str.length >= 6) {
            value = str.substring(0, 4)
            value += StringDecrypt.decrypt(byteArrayOf(), 46)
        }

        return value
    }

    // midpoint of the two corner points of a range
    fun parseRangeCenter(str: String): Coordinate {
        val result = Coordinate(-1.0, -1.0)
        val boundary = str.split(*charArrayOf())
        // Anything other than exactly two corner strings returns the (-1, -1) sentinel.
        if (boundary.size != 2) {
            return result
        }

        val leftUpper = parsePoint(boundary[0])
        val rightLower = parsePoint(boundary[1])
        // Each axis is averaged separately; corners (10, 20) and (30, 40) give (20, 30).
        result.longitude = (leftUpper.longitude + rightLower.longitude) / 2
        result.latitude = (leftUpper.latitude + rightLower.latitude) / 2
        Logger2.logInfo("${StringDecoder.decode(byteArrayOf(), 197)}$result")
        return result
    }

    /**
     * Returns (-1, -1) unless exactly two comma-separated parts exist.
     */
    fun parseCoordinate(str: String): Coordinate {
        val coordinate = Coordinate(-1.0, -1.0)

        val points = str.split(',')
        if (points.size != 2) {
            return coordinate
        }

        coordinate.latitude = points[0].toDouble()
        coordinate.longitude = points[1].toDouble()

        return coordinate
    }
}
