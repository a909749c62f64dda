package app.download.model2

import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

data class TransferRule(
    var priority: Int = 0,
    val limit: Int,
    val label: String,
    var weight: Int = 1
) {
    companion object {
        const val TIER_F: Int = 4
        const val TIER_A = 3

        const val TIER_B = 3

        const val TIER_D = 2

        const val TIER_E = 2

        const val TIER_C = 1

        const val TIER_G = 1
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 197) + priority +
            StringDecoder.decode(byteArrayOf(), 166) + limit +
            StringDecoder.decode(byteArrayOf(), 22) + label +
            StringDecrypt.decrypt(byteArrayOf(), 24) + weight + ")"
    }
}
