package app.cache.lazy

import app.text.decrypt.StringDecrypt

abstract class LazyValue<T> {
    @Volatile
    private var value: T? = null
    private val lock = Any()

    fun getOrInit(): T {
        value?.let { return it }
        return synchronized(lock) {
            create().also { value = it }
        }
    }

    fun put(newValue: T?) {
        value = newValue
    }

    fun peek(): T? {
        return value
    }

    fun update(newValue: T?) {
        value = newValue
    }

    abstract fun create(): T

    companion object {
        @JvmField
        val label = StringDecrypt.decrypt(byteArrayOf(), 39)
    }
}
