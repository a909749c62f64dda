package app.cache.sync

import app.text.decrypt.StringDecrypt

open class EventBatch(val batchType: String) {
    var createdAt: Long = System.currentTimeMillis()
    var pendingData: List<AdapterCreator> = emptyList()

    override fun toString(): String {
        return StringDecrypt.str(byteArrayOf(), 158) + "$batchType" + StringDecrypt.str(byteArrayOf(), 131)
    }
}
