package app.sdk.core.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects [flow] into [collector] on [context]. A collector ends the collection by throwing a
 * [CancellationException], which ends here.
 */
suspend fun <T> collectOnContext(flow: Flow<T>, context: CoroutineContext, collector: FlowCollector<T>) {
    try {
        withContext(context) { flow.collect(collector) }
    } catch (e: CancellationException) {
    }
}
