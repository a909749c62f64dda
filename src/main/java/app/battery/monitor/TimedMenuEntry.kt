package app.battery.monitor

import app.fragment.registry.NavigationItem
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlinx.coroutines.delay

class TimedMenuEntry : NavigationItem() {

    // Waits briefly, then reports success.
    class DelayCheck : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            delay(700)
            return true
        }
    }

    // Waits briefly, then reports success.
    class DelayCheckAlt : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            delay(700)
            return true
        }
    }

    override fun getSelectedIconResId(): Int =
        android.mhlife.bigver.R.drawable.fai

    override fun getIconResId(): Int =
        android.mhlife.bigver.R.drawable.p7b

    override fun createSettings(): ItemDescriptor =
        ItemDescriptor(
            3,
            StringDecrypt.decrypt2(byteArrayOf(), 201),
            StringDecrypt.decrypt2(byteArrayOf(), 51),
            "",
            StringDecrypt.decrypt2(byteArrayOf(), 15),
            StringDecrypt.decrypt2(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 195),
            StringDecrypt.decrypt2(byteArrayOf(), 147),
            ""
        ).also { endpoint ->
            endpoint.setSortOrder(13)
            endpoint.setSubtitle("")
            endpoint.setSummary(StringDecrypt.decrypt2(byteArrayOf(), 57))
        }

    override fun buildMenu(): Section =
        Section(
            StringDecrypt.decrypt2(byteArrayOf(), 117),
            "",
            arrayListOf(
                Task(StringDecoder.decode(byteArrayOf(), 6), DelayCheck()),
                Task(StringDecoder.decode(byteArrayOf(), 137), suspend {
                    val descriptor = getDescriptor()
                    descriptor.setStatusTitle(StringDecrypt.decrypt2(byteArrayOf(), 132))
                    descriptor.setStatusMessage(StringDecrypt.decrypt2(byteArrayOf(), 76))
                    delay(700)
                    true
                }),
                Task(StringDecoder.decode(byteArrayOf(), 200), DelayCheckAlt())
            )
        )
}
