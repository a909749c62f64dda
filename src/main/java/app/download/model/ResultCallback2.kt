package app.download.model

/** Hands a result with two more values to its listener. */
fun interface ResultCallback2<A, B, C> {
    fun onResult(first: A, second: B, third: C)

    operator fun invoke(first: A, second: B, third: C) = onResult(first, second, third)
}
