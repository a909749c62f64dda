package app.cache.handles.bucket

import app.cache.delay.RequestScheduler
import app.ads.sdk.core.config.factory.state.EmptyTaskQueue
import app.ads.sdk.core.config.factory.state.ListenerHub
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder

open class HandleProvider : ListenerHub() {
    private val bucketsByName = HashMap<String, HandleBucket>()
    val defaultProvider = RequestScheduler()

    private fun makeDefaultPair(name: String): Pair<Int, Int> {
        return 1 to 1
    }
    override fun isReady(): Boolean = true

    @Deprecated("")
    override fun createSource(name: String): TaskQueue  = throw Exception(StringDecoder.decode(byteArrayOf(), 196))

    fun getOrCreateHandle(bucketName: String) : TaskQueue{
        return synchronized(bucketsByName) {
            bucketsByName.getOrPut(bucketName) { HandleBucket(bucketName) }
                .getLastHandle()
                ?: EmptyTaskQueue
        }
    }

    fun getHandleFor(bucketName: String, handleName: String) : TaskQueue?{
        return synchronized(bucketsByName) {
            // one reserved handle name always gets the empty queue
            if(handleName == StringDecrypt.decrypt(byteArrayOf(), 236))
                return@synchronized EmptyTaskQueue
            bucketsByName.getOrPut(bucketName) { HandleBucket(bucketName) }
                .getHandle(handleName)
        }
    }



}
