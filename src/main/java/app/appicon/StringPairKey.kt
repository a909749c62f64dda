/*
 * Immutable pair of strings used as a lookup key, with value equality over both fields; the
 * private constructor means instances come only from of.
 */
package app.appicon

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

class StringPairKey private constructor(val first: String, val second: String) {

    override fun equals(other: Any?): Boolean {
        val key = other as? StringPairKey?: return false;
        return this.first == key.first && this.second == key.second
    }

    override fun hashCode(): Int {
        // Mixes the two hashes with multiplier 31, so swapping first and second usually changes
        // the hash.
        return first.hashCode() * 31 + second.hashCode();
    }

    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf() ,32) + first + StringDecrypt.decrypt(
            byteArrayOf() ,27
        ) + second
    }
    companion object {
        @JvmStatic
        fun of(first:String, second:String): StringPairKey {
            return StringPairKey(first, second)
        }
    }


}
