package app.ads.timing

import androidx.collection.ArrayMap
import ads.banner.presenter.Listener
import app.device.params.LookupKey

class HandleRegistry private constructor() {

    private val handles = ArrayMap<String, Listener>()

    fun findHandle(key: LookupKey) = handles[key.namespace]

    fun hasHandle(key: String) = handles.containsKey(key)

    fun removeHandle(handle: Listener) = handles.remove(handle.tag) == handle

    fun addHandle(handle: Listener) = handles.putIfAbsent(handle.tag, handle) == handle

    fun listHandles() = handles.values.toList()

    companion object {
        @JvmStatic
        val instance by lazy { HandleRegistry() }
    }

}
