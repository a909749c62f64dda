/*
 * HostActivity subclasses BaseAdapter, supplying two drawable resources, a header descriptor and a
 * section of two suspend tasks. Every shown string comes from StringDecrypt.decrypt or
 * StringDecoder.decodeBytes, and formattedDuration, read once, is the only state the overrides
 * share.
 */
package app.battery.monitor

import android.graphics.Color
import android.mhlife.bigver.R
import app.ads.util.ShellController
import app.android.util.SpanFormatter
import app.battery.BaseAdapter
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.coroutines.delay

class HostActivity : BaseAdapter() {
    /**
     * Read once when the instance is created, so every header built later shows the same duration
     * text.
     */
    private val formattedDuration = ShellController.getFormattedDuration()
    override fun getIconResId(): Int {
        return R.drawable.ytm
    }

    override fun buildHeaderItem(): ItemDescriptor {
        // The duration is appended to a decoded prefix and also passed as the single span target,
        // so only it gets the parsed color; Color.parseColor throws IllegalArgumentException on
        // malformed color text.
        val descriptor = ItemDescriptor(
            4,
            StringDecrypt.decrypt(byteArrayOf(), 228),
            StringDecrypt.decrypt(byteArrayOf(), 77), "",
            StringDecoder.decodeBytes(byteArrayOf(), 158),
            StringDecrypt.decrypt(byteArrayOf(), 32),
            SpanFormatter.applyColorToAll(
                StringDecoder.decodeBytes(byteArrayOf(), 208) + formattedDuration + "",
                arrayOf(formattedDuration + ""),
                Color.parseColor(StringDecrypt.decrypt(byteArrayOf(), 246))
            ),
            StringDecrypt.decrypt(byteArrayOf(), 206),
            ""
        )
        descriptor.priority = 14
        descriptor.setTitle(StringDecoder.decodeBytes(byteArrayOf(), 112))
        return descriptor
    }

    override fun buildItemSection(): Section {
        val tasks: MutableList<Task?> = ArrayList<Task?>()

        // Switches the controller's selected tab, then waits 700 ms before reporting success.
        tasks.add(Task(
            StringDecoder.decodeBytes(byteArrayOf(), 141),
            suspend {
                controller().setSelectedTabId(StringDecrypt.decrypt(byteArrayOf(), 136))
                delay(700)
                true
            }
        ))
        // Does nothing but wait 700 ms, then always returns true.
        tasks.add(Task(
            StringDecrypt.decrypt(byteArrayOf(), 222),
            suspend {
                delay(700)
                true
            }
        ))
        return Section(
            StringDecrypt.decrypt(byteArrayOf(), 204),
            "", tasks
        )
    }

    override fun getBadgeResId(): Int {
        return R.drawable.p7b
    }
}
