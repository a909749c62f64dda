/*
 * Supplies a navigation item with a settings descriptor of decrypted and decoded labels and one
 * section of three tasks. Only the first task does work: it calls
 * ProcessCleaner.killAllBackgroundProcesses and posts the result between two decoded strings. Each
 * task then waits 700 ms and reports true.
 */
package app.battery.monitor

import android.mhlife.bigver.R
import app.common.notice.ProcessCleaner
import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.coroutines.delay

/**
 * 导航项：一个分组，含 3 个依次执行的任务。
 */
class StartupPageProvider : NavigationItem() {

    override fun buildSettings(): ItemDescriptor? = ItemDescriptor(
        1,
        StringDecrypt.decrypt2(byteArrayOf(), 143),
        StringDecoder.decodeBytes(byteArrayOf(), 161),
        "",
        StringDecrypt.decrypt2(byteArrayOf(), 193),
        StringDecoder.decodeBytes(byteArrayOf(), 164),
        StringDecrypt.decrypt2(byteArrayOf(), 100),
        StringDecoder.decodeBytes(byteArrayOf(), 109),
        StringDecoder.decodeBytes(byteArrayOf(), 23),
    ).also {
        it.order = 5
        it.tag = StringDecrypt.decrypt2(byteArrayOf(), 56)
    }

    override fun buildItemGroup(): Section = Section(
        title = StringDecrypt.decrypt2(byteArrayOf(), 185),
        description = "",
        tasks = listOf(
            Task(StringDecrypt.decrypt2(byteArrayOf(), 196)) {
                // Whatever value killAllBackgroundProcesses returns is concatenated into the
                // posted message unchanged.
                val cleaned = ProcessCleaner.killAllBackgroundProcesses()
                notifier().post(
                    StringDecoder.decodeBytes(byteArrayOf(), 219) + cleaned +
                        StringDecrypt.decrypt2(byteArrayOf(), 28),
                )
                // This suspends for 700 ms, so the task must run in a coroutine, and cancelling it
                // here ends the task before it returns true.
                delay(700)
                true
            },
            Task(StringDecoder.decodeBytes(byteArrayOf(), 129)) {
                // This task and the next only suspend for the same 700 ms; neither does any other
                // work.
                delay(700)
                true
            },
            Task(StringDecoder.decodeBytes(byteArrayOf(), 36)) {
                delay(700)
                true
            },
        ),
    )

    override fun getIconRes(): Int = R.drawable.lvy

    override fun getBadgeRes(): Int = R.drawable.ax5
}
