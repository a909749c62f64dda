/*
 * Supplies a LaunchHandler job whose ValueHolder carries the RecycledItem given at construction.
 */
package app.download.queue.worker

import app.download.queue.Job2
import app.download.queue.Job2.ValueHolder
import app.download.queue.PageTransformerProvider
import app.recycle.bin.model.entity.RecycledItem

class QueueTaskProvider(private val item: RecycledItem) : PageTransformerProvider {
    override fun createTransformer(): Job2 {
        val data = ValueHolder(item)
        return LaunchHandler(data)
    }
}
