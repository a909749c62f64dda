package app.download.model

/** Hands a code or key and its item to the listener. */
fun interface ProgressCallback<A, B> {
    fun accept(first: A, second: B)
}
