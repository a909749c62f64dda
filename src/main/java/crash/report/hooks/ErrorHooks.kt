package crash.report.hooks

/** Holds the listener that the application sets for reported errors. */
object ErrorHooks {
    var listener: ErrorListener? = null
        private set

    @JvmStatic
    fun setListener(listener: ErrorListener) {
        this.listener = listener
    }
}
