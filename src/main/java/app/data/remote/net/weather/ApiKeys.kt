/*
 * Holds twenty string constants and one lookup function, each value produced at runtime by passing
 * a byte array and an int to either StringDecoder.decodeBytes or StringDecrypt.decrypt2. The
 * constants are @JvmField statics of the companion, so they are computed once, in declaration
 * order, when ApiKeys is first initialized, and Java code reads them as plain fields. map instead
 * decodes its candidate keys again on every call and compares them with the caller's string.
 */
package app.data.remote.net.weather

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class ApiKeys {
    companion object {
        /**
         * If this or any later initializer throws, ApiKeys fails to initialize and none of its
         * fields can be read.
         */
        @JvmField val keyString01 = StringDecoder.decodeBytes(byteArrayOf(), 122)
        @JvmField val keyString02 = StringDecoder.decodeBytes(byteArrayOf(), 24)
        @JvmField val keyString03 = StringDecoder.decodeBytes(byteArrayOf(), 70)

        @JvmField val keyString04 = StringDecoder.decodeBytes(byteArrayOf(), 173)
        @JvmField val keyString05 = StringDecrypt.decrypt2(byteArrayOf(), 137)
        @JvmField val keyString06 = StringDecrypt.decrypt2(byteArrayOf(), 55)
        @JvmField val keyString07 = StringDecoder.decodeBytes(byteArrayOf(), 114)
        @JvmField val keyString08 = StringDecrypt.decrypt2(byteArrayOf(), 145)
        @JvmField val keyString09 = StringDecoder.decodeBytes(byteArrayOf(), 175)
        @JvmField val keyString10 = StringDecrypt.decrypt2(byteArrayOf(), 229)
        @JvmField val keyString11 = StringDecrypt.decrypt2(byteArrayOf(), 130)
        @JvmField val keyString12 = StringDecrypt.decrypt2(byteArrayOf(), 122)
        @JvmField val keyString13 = StringDecrypt.decrypt2(byteArrayOf(), 135)
        @JvmField val keyString14 = StringDecoder.decodeBytes(byteArrayOf(), 86)
        @JvmField val keyString15 = StringDecrypt.decrypt2(byteArrayOf(), 80)
        @JvmField val keyString16 = StringDecoder.decodeBytes(byteArrayOf(), 250)


        /**
         * The two helpers are mixed freely, so each value depends on both the helper and the int
         * chosen, and changing either changes the string.
         */
        @JvmField val keyString17 = StringDecrypt.decrypt2(byteArrayOf(), 34)
        @JvmField val keyString18 = StringDecrypt.decrypt2(byteArrayOf(), 191)
        @JvmField val keyString19 = StringDecrypt.decrypt2(byteArrayOf(), 169)
        @JvmField val keyString20 = StringDecoder.decodeBytes(byteArrayOf(), 81)


        // 将已知的键映射为对应的值，未匹配时返回默认值
        fun map(encodedKey: String): String {
            // when tests the decoded keys in order with equals, decoding only up to the first
            // match and then only that branch's value. If two keys decode alike, the earlier
            // branch wins, and a miss falls through to else.
            return when (encodedKey) {
                // Keys are not cached, so a match here costs one decode, while a miss costs all
                // twenty key decodes plus the default.
                StringDecoder.decodeBytes(byteArrayOf(), 233) -> StringDecrypt.decrypt2(byteArrayOf(), 252)
                StringDecoder.decodeBytes(byteArrayOf(), 247) -> StringDecoder.decodeBytes(byteArrayOf(), 246)
                StringDecrypt.decrypt2(byteArrayOf(), 38) -> StringDecrypt.decrypt2(byteArrayOf(), 196)
                StringDecoder.decodeBytes(byteArrayOf(), 65) -> StringDecrypt.decrypt2(byteArrayOf(), 250)
                StringDecoder.decodeBytes(byteArrayOf(), 158) -> StringDecoder.decodeBytes(byteArrayOf(), 32)
                StringDecoder.decodeBytes(byteArrayOf(), 160) -> StringDecoder.decodeBytes(byteArrayOf(), 39)
                StringDecoder.decodeBytes(byteArrayOf(), 218) -> StringDecoder.decodeBytes(byteArrayOf(), 184)
                StringDecrypt.decrypt2(byteArrayOf(), 24) -> StringDecrypt.decrypt2(byteArrayOf(), 50)
                StringDecoder.decodeBytes(byteArrayOf(), 84) -> StringDecoder.decodeBytes(byteArrayOf(), 254)
                StringDecrypt.decrypt2(byteArrayOf(), 162) -> StringDecoder.decodeBytes(byteArrayOf(), 85)
                StringDecrypt.decrypt2(byteArrayOf(), 50) -> StringDecrypt.decrypt2(byteArrayOf(), 9)
                StringDecoder.decodeBytes(byteArrayOf(), 131) -> StringDecoder.decodeBytes(byteArrayOf(), 242)
                StringDecrypt.decrypt2(byteArrayOf(), 26) -> StringDecrypt.decrypt2(byteArrayOf(), 168)
                StringDecrypt.decrypt2(byteArrayOf(), 36) -> StringDecoder.decodeBytes(byteArrayOf(), 237)
                StringDecoder.decodeBytes(byteArrayOf(), 18) -> StringDecrypt.decrypt2(byteArrayOf(), 35)
                StringDecoder.decodeBytes(byteArrayOf(), 250) -> StringDecoder.decodeBytes(byteArrayOf(), 203)
                StringDecoder.decodeBytes(byteArrayOf(), 76) -> StringDecrypt.decrypt2(byteArrayOf(), 211)
                StringDecrypt.decrypt2(byteArrayOf(), 83) -> StringDecrypt.decrypt2(byteArrayOf(), 248)
                StringDecrypt.decrypt2(byteArrayOf(), 49) -> StringDecrypt.decrypt2(byteArrayOf(), 181)
                StringDecoder.decodeBytes(byteArrayOf(), 87) -> StringDecrypt.decrypt2(byteArrayOf(), 97)
                else -> StringDecrypt.decrypt2(byteArrayOf(), 185)
            }
        }
    }
}
