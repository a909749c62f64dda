package crash.report.hooks

/** Told of each error that the app reports through [ErrorHooks]. */
interface ErrorListener {
    fun onError(tag: String?, error: Exception)
}
