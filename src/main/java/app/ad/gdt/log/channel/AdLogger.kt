package app.ad.gdt.log.channel

/** The GDT adapters' logger, a tag object for the log calls (app.base.logger.log). */
object AdLogger {
    object SharedValue
}
