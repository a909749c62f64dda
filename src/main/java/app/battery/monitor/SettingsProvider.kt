/*
 * Defines a navigation entry that supplies two drawable ids, a descriptor built from decoded
 * strings, and a section of three tasks added in a fixed order.
 */
package app.battery.monitor

import android.mhlife.bigver.R
import app.common.notice.ProcessCleaner
import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.delay

class SettingsProvider : NavigationItem() {

    override fun getLogoResId(): Int = R.drawable.k8v

    override fun getIconResId(): Int = R.drawable.rc2

    /**
     * The first argument is the literal 2 and the fourth an empty string; the rest are decoded
     * each time this runs, each with a different numeric key.
     */
    override fun createConfig(): ItemDescriptor {
        return ItemDescriptor(
            2,
            StringDecrypt.decrypt2(byteArrayOf(), 29),
            StringDecoder.decodeBytes(byteArrayOf(), 205),
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 142),
            StringDecoder.decodeBytes(byteArrayOf(), 68),
            StringDecrypt.decrypt2(byteArrayOf(), 124),
            StringDecoder.decodeBytes(byteArrayOf(), 139),
            StringDecrypt.decrypt2(byteArrayOf(), 93),
        ).apply {
            // Priority 15 and a decoded summary are set on the descriptor before it is returned.
            setPriority(15)
            setSummary(StringDecrypt.decrypt2(byteArrayOf(), 196))
        }
    }

    override fun getItemGroup(): Section {
        val tasks = ArrayList<Task>()

        tasks.add(Task(StringDecoder.decodeBytes(byteArrayOf(), 49)) {
            // Kills background processes, then waits 700 ms and returns true.
            ProcessCleaner.killAllBackgroundProcesses()
            delay(700)
            true
        })

        // The second and third tasks only wait 700 ms and return true.
        tasks.add(Task(StringDecrypt.decrypt2(byteArrayOf(), 101)) {
            delay(700)
            true
        })

        tasks.add(Task(StringDecoder.decodeBytes(byteArrayOf(), 145)) {
            delay(700)
            true
        })

        // Takes a decoded title, an empty second value and the task list.
        return Section(StringDecoder.decodeBytes(byteArrayOf(), 186), "", tasks)
    }
}
