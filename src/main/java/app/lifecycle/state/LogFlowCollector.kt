/*
 * Logs each emitted Result at debug level with the view's name and format; a failed Result prints
 * as null through getOrNull, and nothing is rethrown.
 */
package app.lifecycle.state

import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sinks emitted results into the logger.
 */
class LogFlowCollector<T>(
    private val view: AdTemplateView,
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        AdTemplateView.loggerOf(view).debug(
            view.name() + StringDecrypt.decrypt2(byteArrayOf(), 184) + view.format() + StringDecrypt.decrypt2(byteArrayOf(), 146) + value.getOrNull() + ")"
        )
    }
}
