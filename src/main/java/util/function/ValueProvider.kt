package util.function

/** Gives a value each time it is asked. */
fun interface ValueProvider<T> {
    fun get(): T
}
