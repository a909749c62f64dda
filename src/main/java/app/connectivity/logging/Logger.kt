package app.connectivity.logging

/** Receives the log lines that [LogBroadcaster] hands on. */
interface Logger {
    fun debug(msg: String)

    fun error(msg: String, isRelease: Boolean, tr: Throwable?)

    fun info(msg: String)
}
