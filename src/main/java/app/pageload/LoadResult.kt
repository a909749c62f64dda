package app.pageload

/** The end of a load: the loaded [value], or none and the [error] that ended it. */
class LoadResult<T>(val value: T?, val error: String? = null) {
    val isSuccess: Boolean get() = value != null
}
