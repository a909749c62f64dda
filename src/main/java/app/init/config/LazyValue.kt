/*
 * Keeps a value that a subclass builds in createValue, building it on first read under a lock; the
 * setters and raw getter store or read it without building it.
 */
package app.init.config

abstract class LazyValue<T> {
    @Volatile
    private var value: T? = null
    private val lock = Any()

    fun setValue(value: T) {
        this.value = value
    }

    /**
     * A null result is not kept, so it is built again on every call.
     */
    fun getValue(): T =
        value ?: synchronized(lock) {
            createValue().also { setValue(it) }
        }

    fun setValueRaw(value: T) {
        this.value = value
    }

    fun getValueRaw(): T? = value

    abstract fun createValue(): T

    companion object {
        @JvmField
        val label =
            byteArrayOf()
                .let {
                    com.b.x.StringDecoder.decodeBytes(it, 140)
                }
    }
}
