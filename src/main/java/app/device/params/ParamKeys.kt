/*
 * Supplies fixed parameter key strings and a lookup that rewrites known names into normalized
 * ones. Each key is built once, when the object is first used. The keys are exposed through
 * @JvmField, so Java code reads them as static fields without getters.
 */
package app.device.params

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

object ParamKeys {

    /**
     * Each key is computed once at object initialization, so changing these arguments changes the
     * key for every reader.
     */
    @JvmField val keyOne = StringDecoder.decodeBytes(byteArrayOf(), 153)
    @JvmField val keyTwo = StringDecrypt.decrypt2(byteArrayOf(), 215)
    @JvmField val keyThree = StringDecoder.decodeBytes(byteArrayOf(), 14)
    @JvmField val keyFour = StringDecrypt.decrypt2(byteArrayOf(), 38)
    @JvmField val keyFive = StringDecoder.decodeBytes(byteArrayOf(), 215)
    @JvmField val keySix = StringDecoder.decodeBytes(byteArrayOf(), 180)
    @JvmField val keySeven = StringDecoder.decodeBytes(byteArrayOf(), 9)
    @JvmField val keyEight = StringDecrypt.decrypt2(byteArrayOf(), 1)
    @JvmField val keyNine = StringDecrypt.decrypt2(byteArrayOf(), 99)
    @JvmField val keyTen = StringDecrypt.decrypt2(byteArrayOf(), 239)
    @JvmField val keyEleven = StringDecrypt.decrypt2(byteArrayOf(), 107)
    @JvmField val keyTwelve = StringDecoder.decodeBytes(byteArrayOf(), 62)
    @JvmField val keyThirteen = StringDecoder.decodeBytes(byteArrayOf(), 132)
    @JvmField val keyFourteen = StringDecoder.decodeBytes(byteArrayOf(), 84)

    // Maps a known name, compared case-insensitively, to its normalized form; any other input is returned unchanged.
    fun normalizeKey(raw: String): String = when (raw.lowercase()) {
        // Branches are tried from top to bottom and the first matching label wins. The input is
        // lowercased before the comparison, so a label can only match if it is lowercase. The else
        // branch returns raw with its original casing intact.
        StringDecoder.decodeBytes(byteArrayOf(), 1) -> StringDecrypt.decrypt2(byteArrayOf(), 22)
        StringDecrypt.decrypt2(byteArrayOf(), 2) -> StringDecoder.decodeBytes(byteArrayOf(), 185)
        StringDecrypt.decrypt2(byteArrayOf(), 17) -> StringDecrypt.decrypt2(byteArrayOf(), 100)
        StringDecoder.decodeBytes(byteArrayOf(), 96) -> StringDecrypt.decrypt2(byteArrayOf(), 170)
        StringDecrypt.decrypt2(byteArrayOf(), 84) -> StringDecoder.decodeBytes(byteArrayOf(), 27)
        StringDecoder.decodeBytes(byteArrayOf(), 33) -> StringDecoder.decodeBytes(byteArrayOf(), 56)
        StringDecoder.decodeBytes(byteArrayOf(), 186) -> StringDecoder.decodeBytes(byteArrayOf(), 41)
        StringDecoder.decodeBytes(byteArrayOf(), 183) -> StringDecrypt.decrypt2(byteArrayOf(), 185)
        StringDecrypt.decrypt2(byteArrayOf(), 138) -> StringDecrypt.decrypt2(byteArrayOf(), 240)
        StringDecrypt.decrypt2(byteArrayOf(), 140) -> StringDecoder.decodeBytes(byteArrayOf(), 44)
        StringDecrypt.decrypt2(byteArrayOf(), 195) -> StringDecoder.decodeBytes(byteArrayOf(), 231)
        // To add a mapping, add a branch above else. A label that repeats an earlier branch's
        // label would never be reached.
        StringDecoder.decodeBytes(byteArrayOf(), 48) -> StringDecoder.decodeBytes(byteArrayOf(), 253)
        else -> raw
    }
}
