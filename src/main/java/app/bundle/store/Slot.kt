/*
 * A mutable holder pairing a kind flag with an optional label and optional data. Both factories
 * fill the label from StringDecrypt.
 */
package app.bundle.store

import app.text.decrypt.StringDecrypt

data class Slot<T>(var kind: Int, var labelText: String? = null, var data: T? = null) {
    fun isNone(): Boolean = kind == noneType

    companion object {
        val someType: Int = 1
        val noneType: Int = 0

        /**
         * Leaves data null.
         */
        fun <T> create(kind: Int = someType, labelText: String? = StringDecrypt.decrypt(byteArrayOf(), 55)): Slot<T> =

            Slot(kind, labelText)

        fun <T> wrap(data: T): Slot<T> =
            Slot(noneType, StringDecrypt.decrypt(byteArrayOf(), 166), data)
    }
}
