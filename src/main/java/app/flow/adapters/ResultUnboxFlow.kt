/*
 * Turns a flow of Result into plain values via ResultUnboxCollector, so the first failure surfaces
 * as an exception from collect.
 */
package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultUnboxFlow(val flow: Flow<Result<Any?>>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ResultUnboxCollector(collector))
    }
}
