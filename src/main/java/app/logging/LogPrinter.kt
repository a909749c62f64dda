package app.logging

/**
 * One output of the app's logger: Logcat ([AndroidLogPrinter]) or a bridge such as the xlog one.
 */
interface LogPrinter {
    fun log(priority: Int, tag: String, message: String, t: Throwable?)
}
