/*
 * Merges any number of Boolean LiveData sources into one status that turns true once none of the
 * registered sources holds false. addSource keeps each source in a set and attaches it to the
 * mediator. Every emission from any source rechecks the whole set. The merged value is only ever
 * set to true here. readFlag separately returns a Boolean from a static method found by
 * reflection.
 */
package app.startup5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import java.lang.reflect.InvocationTargetException

internal object StatusMonitor {

    private val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 14)

    private fun getLogger(): Logger2.TagLogger {
        return Logger2.getLoggerFor(TAG)
    }

    private var mergedStatus = MediatorLiveData<Boolean>()

    val status: LiveData<Boolean> = mergedStatus

    private var sources: HashSet<LiveData<Boolean>> = HashSet()

    fun addSource(data: LiveData<Boolean>) {
        sources.add(data)
        // The source is put in the set first because the observer scans that set whenever the
        // mediator reports an emission.
        mergedStatus.addSource(data, observer)
    }

    // becomes true once no registered source reports false
    private val observer = Observer<Boolean> {
        Logger2.logLegacyWarn(TAG, StringDecrypt.decrypt2(byteArrayOf(), 244) + it)
        if (sources.find { source -> source.value == false } == null) {
            Logger2.logLegacyWarn(TAG, StringDecrypt.decrypt2(byteArrayOf(), 58))
            mergedStatus.value = true
        }
    }

    // reads the flag from a static method looked up by reflection
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun readFlag(): Boolean {
        val c = Class.forName(StringDecrypt.decrypt2(byteArrayOf(), 243))
        val m = c.getDeclaredMethod(StringDecrypt.decrypt2(byteArrayOf(), 189))
            .apply { isAccessible = true }
        return m.invoke(null) as Boolean
    }

}
