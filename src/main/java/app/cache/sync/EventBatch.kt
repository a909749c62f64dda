/*
 * A named batch of AdapterCreator entries that records its creation time in milliseconds when it
 * is constructed.
 */
package app.cache.sync

import app.text.decrypt.StringDecrypt

open class EventBatch(val name: String) {
    var createdAt: Long = System.currentTimeMillis()
    var entries: List<AdapterCreator> = emptyList()

    override fun toString(): String {
        return StringDecrypt.str(byteArrayOf(), 158) + "$name" + StringDecrypt.str(byteArrayOf(), 131)
    }
}
