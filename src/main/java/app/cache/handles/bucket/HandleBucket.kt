package app.cache.handles.bucket

import androidx.collection.ArrayMap
import app.core.services.order.PriorityTaskQueue as ThrottledScheduler
import app.ads.sdk.core.config.factory.state.TaskQueue
import com.codec.text.StringDecoder

class HandleBucket(val name: String) {

    private val handles = ArrayMap<String, TaskQueue>()
    private var lastSubKey = ""

    private fun getOrCreateHandle(key :String) = handles.getOrPut(key){
        val pair = 128 to 0
        ThrottledScheduler("$name-$key" , Int.MAX_VALUE, pair.first, pair.second)
    }


    fun getHandle(key :String) = synchronized(handles){
        if(lastSubKey.isEmpty() && key != StringDecoder.decode(byteArrayOf(), 65)) lastSubKey = key
        getOrCreateHandle(key)
    }

    // handle of the first remembered key, or null while none was remembered
    fun getLastHandle() : TaskQueue? {
        val lastKey = lastSubKey
        return lastKey
            .takeIf { it.isNotEmpty() }
            ?.let {
                synchronized(handles){
                    getOrCreateHandle(lastKey)
                }
            }
    }


}
