package app.battery.monitor

import android.graphics.Color
import android.mhlife.bigver.R
import app.android.util.FileUtil
import app.android.util.SpanFormatter
import app.download.model.NavItem
import app.events.source.EventSource
import app.fragment.registry.BaseAdapter
import app.junk.task.TaskFactory
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.SectionStep
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GsonHolder : BaseAdapter() {

    companion object {
        @JvmField
        val ENCODED_LABEL = StringDecoder.decodeBytes(byteArrayOf(), 0xBE)
        /**
         * Byte limit read by isOverLimit: 20 * 1024 * 1024 = 20,971,520 bytes.
         */
        const val MAX_SIZE = 20L * 1024 * 1024
    }

    /**
     * Created on first use from TaskFactory.INSTANCE; scan collects pages from it and the first
     * section step hands them back through offerMessage.
     */
    private val store: EventSource by lazy { TaskFactory.INSTANCE.newTrashTask() }
    private val pages = mutableListOf<NavItem>()
    /**
     * Running sum of page.count over the collected pages. scan sets it, the first section step
     * lowers it, and isOverLimit and both text builders read it.
     */
    private var totalBytes: Long = 0L

    override fun getLabelRes(): Int = R.drawable.bvq
    override fun getIconRes(): Int = R.drawable.yok

    /**
     * Any Exception thrown while collecting or reporting is caught and turned into false;
     * otherwise the result is true after both texts are pushed.
     */
    override suspend fun scan(context: Any?): Boolean = try {
        withContext(Dispatchers.IO) {
            // Reset first so a repeated scan does not count pages or bytes twice.
            pages.clear()
            totalBytes = 0L
            // Each page the consumer receives is stored and its count added to totalBytes; the
            // texts below use whatever totalBytes holds once this call returns.
            store.registerConsumer { page ->
                pages.add(page)
                totalBytes += page.count
            }
            eventReporter().setStatusText(getStatusText())
            eventReporter().setDetailText(getFullDescription())
            true
        }
    } catch (e: Exception) { false }

    override fun buildItem(): ItemDescriptor {
        val item = ItemDescriptor(
            1,
            StringDecoder.decodeBytes(byteArrayOf(), 0x83),
            StringDecrypt.decrypt(byteArrayOf(), 0x5E),
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 0xF3),
            getStatusText(),
            StringDecoder.decodeBytes(byteArrayOf(), 0x54),
            StringDecoder.decodeBytes(byteArrayOf(), 0x4B),
            getFullDescription(),
        )
        item.setLayout(11)
        item.setBadge("")
        item.setTooltip(StringDecoder.decodeBytes(byteArrayOf(), 0x9A))
        return item
    }

    /**
     * Strictly greater, so a total of exactly 20,971,520 is not over the limit but 20,971,521 is.
     */
    override fun isOverLimit(context: Any?) = totalBytes > MAX_SIZE

    override fun buildSection() = Section(
        StringDecrypt.decrypt(byteArrayOf(), 0x93),
        "",
        arrayListOf(
            SectionStep(StringDecoder.decodeBytes(byteArrayOf(), 0x08)) {
                // Every stored page is offered back to store and its count subtracted. For
                // example, pages of 3 and 5 give 8 after scan and 0 after this loop. The pages
                // list itself stays filled.
                for (page in pages) {
                    store.offerMessage(page)
                    totalBytes -= page.count
                }
                // Each step waits 700 ms before reporting success, so the three steps take at
                // least 2.1 s in total.
                delay(700)
                true
            },
            SectionStep(StringDecoder.decodeBytes(byteArrayOf(), 0x6C)) {
                delay(700)
                true
            },
            SectionStep(StringDecoder.decodeBytes(byteArrayOf(), 0x4A)) {
                delay(700)
                true
            }
        )
    )

    private fun getStatusText(): CharSequence {
        // The number and unit are joined into one string, which is also the only span target, so
        // only the size part is colored and bold.
        val size = FileUtil.formatSize(totalBytes) + FileUtil.getSizeUnit(totalBytes)
        return SpanFormatter.applyColorAndBoldAll(
            StringDecoder.decodeBytes(byteArrayOf(), 0x2F) + size + StringDecoder.decodeBytes(byteArrayOf(), 0x45),
            arrayOf(size),
            Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 0x68)), bold = true
        )
    }

    /**
     * Same structure as getStatusText, but its text pieces come from StringDecrypt instead of
     * StringDecoder.
     */
    private fun getFullDescription(): CharSequence {
        val size = FileUtil.formatSize(totalBytes) + FileUtil.getSizeUnit(totalBytes)
        return SpanFormatter.applyColorAndBoldAll(
            StringDecrypt.decrypt(byteArrayOf(), 0x60) + size + StringDecrypt.decrypt(byteArrayOf(), 0xEC),
            arrayOf(size),
            Color.parseColor(StringDecrypt.decrypt(byteArrayOf(), 0x17)), bold = true
        )
    }
}
