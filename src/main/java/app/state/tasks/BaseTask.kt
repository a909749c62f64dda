package app.state.tasks

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.ads.sdk.engine.runtime.asSession
import app.sync.task.FirstItemStep

internal abstract class BaseTask(
    info: AdInfo2,
) : FirstItemStep(info) {
    override fun currentRequest(): TaskQueue? {
        val item = task.asSession().body() ?: return null
        when (item.method) {
        }
        return super.currentRequest()
    }
}
