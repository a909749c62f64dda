package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`catch`

/**
 * Collects this flow into [collector]. Errors from upstream and errors thrown
 * while collecting are both passed to [handler] and not rethrown.
 */
suspend fun <T> Flow<T>.collectCatching(handler: suspend (Throwable) -> Unit = ErrorReporter.loggingHandler, collector: FlowCollector<T>) {
  try {
    this.catch { handler(it) }.collect(collector)
  } catch (e: Throwable) {
    handler(e)
  }
}
