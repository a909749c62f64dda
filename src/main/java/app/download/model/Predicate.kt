package app.download.model

/** A test on one value that gives a result (SdkConfig2's entry filters: true lets the request through). */
fun interface Predicate<T, R> {
    fun apply(value: T): R
}
