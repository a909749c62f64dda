/*
 * Wraps an optional labelled value with an integer kind, which the Factory helpers set to 0 or 1;
 * create builds a value-less slot of kind 1 by default, and withValue builds one of kind 0.
 */
package app.download.model

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

data class Slot<T>(
    var kind: Int,
    var label: String? = null,
    var value: T? = null
) {
    @Suppress("unused")
    fun isDefaultKind(): Boolean {
        return kind == DEFAULT_KIND
    }

    override fun toString(): String {
        return "${StringDecoder.decodeBytes(byteArrayOf(), 86)}${kind}${StringDecrypt.decrypt2(byteArrayOf(), 243)}${label}${StringDecoder.decodeBytes(byteArrayOf(), 166)}${value})"
    }

    companion object Factory {

        /**
         * The default label call runs again on each call that omits it.
         */
        fun <T> create(kind: Int = altKind(), label: String? = StringDecrypt.decrypt2(byteArrayOf(), 9)): Slot<T> =
            Slot(kind, label)


        fun <T> withValue(value: T): Slot<T> {
            return Slot(
                defaultKind(),
                StringDecoder.decodeBytes(byteArrayOf(), 97),
                value
            )
        }

        /**
         * Private, so callers outside the class reach these kinds only through defaultKind and
         * altKind.
         */
        private val DEFAULT_KIND = 0
        private val ALT_KIND = 1

        fun defaultKind(): Int {
            return DEFAULT_KIND
        }

        fun altKind(): Int {
            return ALT_KIND
        }
    }
}
