/*
 * Collects NavItem entries from a lazily created EventSource, adds up their count into a running
 * cache size, and shows that size as styled title and summary text. refreshPages has to run first:
 * it clears the list and the total, registers a consumer that fills them, then pushes the rebuilt
 * texts to eventReporter. isOverLimit and createItem read the total that the refresh left behind.
 * buildCleanupPlan returns three timed steps, the first of which offers each collected entry back
 * to the store and lowers the total.
 */
package app.battery.monitor

import android.graphics.Color
import android.mhlife.bigver.R
import app.android.util.FileUtil
import app.download.model.NavItem
import app.events.source.EventSource
import app.model2.CleanupStep
import app.model2.Section
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheManagerTask : app.fragment.registry.BaseAdapter() {

    /**
     * Built on first access and shared by refreshPages, which reads from it, and the first cleanup
     * step, which offers entries to it.
     */
    private val sharedStore: EventSource by lazy { app.junk.task.TaskFactory.INSTANCE.newApkResidualTask() }

    private val entries = mutableListOf<NavItem>()

    /**
     * Sum of count over the collected entries; reset to zero on each refresh and reduced entry by
     * entry during cleanup.
     */
    private var cacheSize: Long = 0L

    /**
     * Puts the formatted size and its unit between two decoded fragments, then colors and bolds
     * only the size part.
     */
    private fun buildTitle(): CharSequence {
        val formatted = FileUtil.formatSize(cacheSize) + FileUtil.getSizeUnit(cacheSize)
        val plain = com.strings.codec.StringDecoder.decodeBytes(

            byteArrayOf(),1) + formatted + StringDecrypt.decrypt2(

            byteArrayOf(),241)
        return app.android.util.SpanFormatter.applyColorAndBoldAll(
            plain, arrayOf(formatted), Color.parseColor(com.strings.codec.StringDecoder.decodeBytes(

byteArrayOf(),225)), true
        )
    }

    /**
     * Same shape as buildTitle, with its own fragments and color for the summary line.
     */
    private fun buildSummary(): CharSequence {
        val formatted = FileUtil.formatSize(cacheSize) + FileUtil.getSizeUnit(cacheSize)
        val plain = com.strings.codec.StringDecoder.decodeBytes(

            byteArrayOf(),65) + formatted + StringDecrypt.decrypt2(

            byteArrayOf(),129)
        return app.android.util.SpanFormatter.applyColorAndBoldAll(
            plain, arrayOf(formatted), Color.parseColor(StringDecrypt.decrypt2(

byteArrayOf(),28)), true
        )
    }

    /**
     * Works on the IO dispatcher; any Exception thrown inside turns into false rather than
     * propagating.
     */
    override suspend fun refreshPages(context: Any?): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                entries.clear()
                cacheSize = 0L
                sharedStore.registerConsumer { item ->
                    entries.add(item)
                    cacheSize += item.count
                }
                // The texts show whatever the consumer has added by this point.
                eventReporter.updateTitle(buildTitle())
                eventReporter.updateSummary(buildSummary())
                true
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * badges and summary use the current cacheSize, so an item created before any refresh shows a
     * size of zero.
     */
    override fun createItem(): app.model2.ItemDescriptor {
        return ItemDescriptor(
            icon = 1,
            key = StringDecrypt.decrypt2(

                byteArrayOf(),49),
            packageName = com.strings.codec.StringDecoder.decodeBytes(

byteArrayOf(),192),
            appId = "",
            title = StringDecrypt.decrypt2(

                byteArrayOf(),252),
            badges = buildTitle(),
            versionInfo = com.strings.codec.StringDecoder.decodeBytes(

byteArrayOf(),247),
            description = StringDecrypt.decrypt2(

                byteArrayOf(),119),
            summary = buildSummary()
        ).apply {
            priority = 19
            setDescription("")
            tag = com.strings.codec.StringDecoder.decodeBytes(

byteArrayOf(),186)
        }
    }

    override fun isOverLimit(context: Any?): Boolean {
        // Strictly greater, so a total exactly equal to the limit does not count as over it.
        return cacheSize > CACHE_LIMIT
    }

    override fun buildCleanupPlan(): Section {
        val steps: MutableList<CleanupStep> = mutableListOf(
            // Hands every collected entry back to the store and subtracts its size.
            CleanupStep(
                StringDecrypt.decrypt2(

                    byteArrayOf(),133)
            ) {
                for (entry in entries) {
                    sharedStore.offerMessage(entry)
                    cacheSize -= entry.count
                }
                // Each step waits 700 ms before reporting success, so the three steps take at
                // least 2.1 s in total.
                kotlinx.coroutines.delay(700L)
                true
            },
            CleanupStep(
                StringDecrypt.decrypt2(

                    byteArrayOf(),220)
            ) {
                kotlinx.coroutines.delay(700L)
                true
            },
            CleanupStep(
                StringDecrypt.decrypt2(

                    byteArrayOf(),47)
            ) {
                kotlinx.coroutines.delay(700L)
                true
            },
        )
        return Section(

            com.strings.codec.StringDecoder.decodeBytes(

                byteArrayOf(),63),
            "",
            steps
        )
    }

    override fun getIconResId(): Int = R.drawable.bap

    override fun getBadgeIconResId(): Int = R.drawable.bvq

    companion object {
        @JvmField
        val DEFAULT_LABEL: String = StringDecrypt.decrypt2(

                        byteArrayOf(),21)
        /**
         * 1024 × 1024 × 20 = 20,971,520.
         */
        const val CACHE_LIMIT: Long = 1024L * 1024L * 20L
    }
}
