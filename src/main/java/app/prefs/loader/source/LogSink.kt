package app.prefs.loader.source

/** A log output that a debug switch turns on or off. */
interface LogSink {
    fun setEnabled(enabled: Boolean)
}
