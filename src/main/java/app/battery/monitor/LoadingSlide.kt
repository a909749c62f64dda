/*
 * Defines a navigation entry whose descriptor carries decoded text, id 1, order 2 and a hint, and
 * whose section holds three tasks run as suspending blocks. The first task kills background
 * processes through ProcessCleaner, builds a status line from the returned count and a random
 * number, passes it to the status reporter, then waits; the other two only wait. Each task returns
 * true after its pause.
 */
package app.battery.monitor

import app.common.notice.ProcessCleaner
import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.delay

class LoadingSlide : NavigationItem() {
    override fun describe(): ItemDescriptor = ItemDescriptor(
        id = 1,
        tag = StringDecoder.decodeBytes(byteArrayOf(), 0),
        label = StringDecrypt.decrypt2(byteArrayOf(), 22),
        caption = "",
        icon = StringDecoder.decodeBytes(byteArrayOf(), 175),
        body = StringDecoder.decodeBytes(byteArrayOf(), 9),
        title = StringDecrypt.decrypt2(byteArrayOf(), 155),
        subtitle = StringDecrypt.decrypt2(byteArrayOf(), 243),
        ctaLabel = ""
    ).apply {
        order = 2
        hint = StringDecoder.decodeBytes(byteArrayOf(), 197)
    }

    override fun loadSection(): Section = Section(
        name = StringDecoder.decodeBytes(byteArrayOf(), 211),
        description = "",
        tasks = ArrayList<Task>().apply {
            add(Task(StringDecrypt.decrypt2(byteArrayOf(), 123)) {
                // The returned count goes into the message unchanged.
                val numKilled = ProcessCleaner.killAllBackgroundProcesses()
                val sb = StringBuilder()
                sb.append(StringDecrypt.decrypt2(byteArrayOf(), 94))
                sb.append(numKilled)
                // The message is built as decoded prefix, count, decoded middle, a random integer
                // from 15 to 25 inclusive, and decoded suffix; for example, a count of 4 and a
                // draw of 18 place 4 and 18 in that order between the decoded pieces.
                statusReporter().report(sb.append(StringDecoder.decodeBytes(byteArrayOf(), 47)).append(
                    (15..25).random()).append(
                    StringDecoder.decodeBytes(byteArrayOf(), 241)).toString())
                // delay suspends rather than blocks, so these blocks must run in a coroutine; the
                // three tasks together pause for at least 2.1 seconds.
                delay(700L)
                true
            })
            add(Task(StringDecoder.decodeBytes(byteArrayOf(), 205)) {
                delay(700L)
                true
            })
            add(Task(StringDecrypt.decrypt2(byteArrayOf(), 124)) {
                delay(700L)
                true
            })
        }
    )

    override fun iconRes(): Int = android.mhlife.bigver.R.drawable.x01

    override fun selectedIconRes(): Int = android.mhlife.bigver.R.drawable.nxj
}
