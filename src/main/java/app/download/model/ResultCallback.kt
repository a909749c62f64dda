package app.download.model

/** Hands one result to its listener. */
fun interface ResultCallback<T> {
    fun accept(value: T)

    operator fun invoke(value: T) = accept(value)
}
