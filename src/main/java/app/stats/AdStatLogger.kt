package app.stats

import app.common.log.AdContext
import app.common.log.AdTemplateView

/**
 * The names under which the start-up and logging code reach the app's tagged logger ([AdTemplateView]) and its
 * xlog writer ([AdContext.xlogLogger]).
 */
class AdStatLogger {

    open class TaggedLogManager : AdTemplateView()

    class LoggerManager {
        companion object {
            @JvmStatic
            val xlogLogger: AdContext.XlogLogger get() = AdContext.xlogLogger
        }
    }
}
