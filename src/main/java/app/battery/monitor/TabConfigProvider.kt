/*
 * Builds a tab's descriptor, icon and badge resources, and a section of three tasks for the base
 * adapter. The descriptor gets its fields from decoded strings, then its priority and title are
 * set again. The section's first task stops background processes through ProcessCleaner and logs
 * the result, while the other two only wait.
 */
package app.battery.monitor

import android.mhlife.bigver.R
import app.battery.BaseAdapter
import app.common.notice.ProcessCleaner
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import kotlinx.coroutines.delay

class TabConfigProvider : BaseAdapter() {

    override fun createDescriptor(): ItemDescriptor = ItemDescriptor(
        id = 1,
        title = StringDecrypt.decrypt2(byteArrayOf(), 188),
        description = StringDecrypt.decrypt2(byteArrayOf(), 100),
        color = "",
        visible = StringDecoder.decodeBytes(byteArrayOf(), 68),
        priority = StringDecoder.decodeBytes(byteArrayOf(), 171),
        nId = StringDecrypt.decrypt2(byteArrayOf(), 197),
        iRes = StringDecoder.decodeBytes(byteArrayOf(), 129),
        bRes = StringDecrypt.decrypt2(byteArrayOf(), 25)
    ).apply {
        // The apply block runs after construction, so these setters replace the priority and title
        // passed to the constructor.
        setPriority(7)
        setTitle(StringDecoder.decodeBytes(byteArrayOf(), 190))
    }

    override fun createSection(): Section {
        val items = arrayListOf<Task>()

        items.add(Task(
            id = StringDecrypt.decrypt2(byteArrayOf(), 220),
            exec = suspend {
                // The returned value is logged between two decoded strings.
                val ver = ProcessCleaner.killAllBackgroundProcesses()
                logger().log(StringDecrypt.decrypt2(byteArrayOf(), 122) + ver + StringDecrypt.decrypt2(byteArrayOf(), 249))
                // Each task waits 700 ms and reports true, so three tasks run one after another
                // take at least 2.1 s.
                delay(700)
                true
            }
        ))
        // This task and the next do no work besides the delay and always report success.
        items.add(Task(
            id = StringDecoder.decodeBytes(byteArrayOf(), 50),
            exec = suspend {
                delay(700)
                true
            }
        ))
        items.add(Task(
            id = StringDecoder.decodeBytes(byteArrayOf(), 199),
            exec = suspend {
                delay(700)
                true
            }
        ))

        return Section(
            id = StringDecoder.decodeBytes(byteArrayOf(), 195),
            status = "",
            tasks = items
        )
    }

    override fun iconRes(): Int = R.drawable.x01

    override fun badgeRes(): Int = R.drawable.qcj
}
