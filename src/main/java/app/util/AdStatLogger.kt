package app.util

import app.common.log.AdTemplateView

/** The start-up's name for the tagged logger; its companion writes one line through a given logger. */
class AdStatLogger {
    open class TaggedLogManager : app.stats.AdStatLogger.TaggedLogManager() {
        companion object {
            @JvmStatic
            fun log(logger: AdTemplateView, tag: String, msg: String) = logger.info(tag, msg)

            @JvmStatic
            fun info(logger: AdTemplateView, tag: String, msg: String) = logger.info(tag, msg)
        }
    }
}
