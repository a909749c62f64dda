package app.auth.log

/** The feed pages' logger, a tag object for the log calls (app.log.info). */
object Logger {
    @JvmField
    val DEFAULT: Logger = this
}
