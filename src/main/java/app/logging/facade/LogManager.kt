package app.logging.facade

/**
 * Central logging access for the app.
 *
 * Usage:
 *   LogManager.logger.info(tag, "message")
 *   LogManager.forTag("network").w(tag, "slow response")
 */
object LogManager {

    interface Logger2 {
        fun verbose(tag: String, msg: String, throwable: Throwable? = null)
        fun withTag(tag: String): Logger2
        fun info(tag: String, msg: String, throwable: Throwable? = null)
        fun e(tag: String, msg: String, throwable: Throwable? = null)
        fun debug(tag: String, msg: String, throwable: Throwable? = null)
        fun w(tag: String, msg: String, throwable: Throwable? = null)
    }

    /**
     * Debug switch that [TaggedLogger] checks before writing anything.
     */
    interface LogConfig {
        var debug: Boolean
    }

    // -----------------------------------------------------------------------
    // Lazy initialization
    // -----------------------------------------------------------------------

    private val loggerLazy: Logger2 by lazy {
        runCatching<Logger2> { StringTask("").call() }.getOrElse { TaggedLogger("") }
    }

    private val configLazy: LogConfig by lazy {
        runCatching<LogConfig> { DebugSettingsDelegate() }.getOrElse { DebugSettingsImpl() }
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * The shared logger instance; falls back to an untagged [TaggedLogger]
     * when it cannot be created.
     */
    val logger: Logger2
        get() = loggerLazy

    /**
     * Runtime debug configuration; falls back to [DefaultLogConfig] when the
     * regular one cannot be created.
     */
    val config: LogConfig
        get() = configLazy

    /**
     * Returns a logger for [tag], falling back to a [TaggedLogger] when it
     * cannot be created.
     */
    fun forTag(tag: String): Logger2 =
        runCatching<Logger2> { StringTask(tag).call() }.getOrElse { TaggedLogger(tag) }
}
