package app.state.tasks

import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.factory.state.TaskQueue
import app.ads.sdk.core.model.task.Task
import app.ads.sdk.diagnostics.tags.LogTags
import app.ads.sdk.engine.runtime.asSession
import app.ads.sdk.engine.state.store.cache.sorted.SortedCache
import app.bundle.store.Consumer2
import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

internal class AdTemplateView(
    info: AdInfo2,
    val placement: String,
    val callback: Consumer2<Task>,
) : BaseTask(info) {

    override fun currentRequest(): TaskQueue? {
        val item = task.asSession().body() ?: run {
            TaggedLogManager.getLogger(LogTags.tag(StringDecoder.decodeBytes(byteArrayOf(), 216))).debug("${task.toString()}${StringDecoder.decodeBytes(byteArrayOf(), 226)}")
            return null
        }
        TaggedLogManager.getLogger(LogTags.tag(StringDecoder.decodeBytes(byteArrayOf(), 150))).verbose("${task.toString()}${StringDecoder.decodeBytes(byteArrayOf(), 39)}${item.method}${StringDecoder.decodeBytes(byteArrayOf(), 15)}$placement]")
        return if (placement.isEmpty()) SortedCache.LoggerBuilder.create().dataIndex(item.method) else SortedCache.LoggerBuilder.create().position(item.method, placement)
    }

    override fun handleItem(item: Task) {
        TaggedLogManager.getLogger(LogTags.tag(StringDecoder.decodeBytes(byteArrayOf(), 195))).info("${task.toString()}${StringDecoder.decodeBytes(byteArrayOf(), 182)}${item.label}${StringDecrypt.decrypt2(byteArrayOf(), 54)}")
        item.execute()
        callback.accept(item)
    }
}
