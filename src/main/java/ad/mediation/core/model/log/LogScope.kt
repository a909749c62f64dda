package ad.mediation.core.model.log

/** Loggers of the GDT reward adapter, tag objects for the log calls (ad.logging.stat.log). */
object LogScope {
    object SharedValue
}
