package app.sdk.core.coroutines

/** Keeps the latest result of a load. */
class ResultCache<T> {
    @Volatile
    private var last: Result<T>? = null

    fun put(value: T) {
        last = Result.success(value)
    }

    fun latest(): Result<T>? = last
}
