/*
 * Collects the upstream flow through a ResultBoxCollector, so each success or failure Result
 * reaches the downstream collector unchanged.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultBoxFlow(val flow: Flow<Result<Any?>>) : Flow<Result<Any?>> {

    override suspend fun collect(collector: FlowCollector<Result<Any?>>) {
        flow.collect(ResultBoxCollector(collector))
    }
}
