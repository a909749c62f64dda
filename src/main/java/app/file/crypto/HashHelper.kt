/*
 * Hashes the UTF-8 bytes of a string with MessageDigest and returns the digest as lowercase hex.
 * The three digest functions differ only in the algorithm name they request. Any exception, such
 * as an unknown algorithm, is printed and yields an empty string.
 */
package app.file.crypto

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.security.MessageDigest

object HashHelper {

    fun toHex(bs: ByteArray): String {
        val sb = StringBuilder()
        for (b in bs) {
            // Masking drops sign extension: byte -1 gives "ff", not "ffffffff".
            val str = Integer.toHexString(b.toInt() and 0xFF)
            // Values below 16 give one digit, for example 0x0A gives "a", so a prefix is appended
            // before it.
            if (str.length < 2) sb.append(StringDecrypt.decrypt2(byteArrayOf(), 0xBF))
            sb.append(str)
        }
        return sb.toString()
    }

    fun digestText(s: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 0x89))
            toHex(md.digest(s.toByteArray()))
        } catch (e: Exception) { e.printStackTrace(); "" }
    }

    fun digestTextAlt(s: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 0x8D))
            toHex(md.digest(s.toByteArray()))
        } catch (e: Exception) { e.printStackTrace(); "" }
    }

    fun digestTextOther(s: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 0x0B))
            toHex(md.digest(s.toByteArray()))
        } catch (e: Exception) { e.printStackTrace(); "" }
    }
}
