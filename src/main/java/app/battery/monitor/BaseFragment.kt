/*
 * Builds a battery-screen entry for the BaseAdapter base class by overriding its hooks: a task
 * section, icon and banner resources, an ItemDescriptor and a child fragment. Task labels and
 * descriptor text come from decoded byte arrays. The mode field links the parts: the
 * OptionFragment callback writes it, buildSectionList reads it, and getMode/setMode expose it.
 */
package app.battery.monitor

import android.mhlife.bigver.R
import androidx.fragment.app.Fragment
import app.common.notice.ProcessCleaner
import app.download.model.ResultCallback2
import app.fragment.registry.BaseAdapter
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.mirelin.ui.fragment.OptionFragment
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.delay

class BaseFragment : BaseAdapter() {

    /**
     * Starts at 1; written by setMode and by the OptionFragment callback in createFragment.
     */
    private var mode = 1

    // Both tasks wait 700 ms and then report success
    private fun buildItems(): List<Task> {
        val it = mutableListOf<Task>()

        // The task body calls delay, so it runs as suspending code; the process cleanup happens
        // before the wait.
        it += Task(StringDecrypt.decrypt2(byteArrayOf(), 26)) {
            ProcessCleaner.killAllBackgroundProcesses()
            delay(700)
            true
        }

        it += Task(StringDecoder.decodeBytes(byteArrayOf(), 146)) {
            delay(700)
            true
        }

        return it
    }

    override fun buildSectionList(): Section =
        Section(StringDecrypt.decrypt2(byteArrayOf(), 82), "",
            mutableListOf<Task>().apply {
                // Mode 2 and every other value both call buildItems, so each call gets a freshly
                // built list.
                when (mode) {
                    2 -> addAll(buildItems())
                    else -> addAll(buildItems())
                }
            })

    override fun getIconResId(): Int = R.drawable.u58

    override fun getBannerResId(): Int = R.drawable.bvq

    override fun createConfig(): ItemDescriptor = (
        ItemDescriptor(
            5,
            StringDecrypt.decrypt2(byteArrayOf(), 146), StringDecrypt.decrypt2(byteArrayOf(), 139), "",
            StringDecrypt.decrypt2(byteArrayOf(), 4),
            StringDecoder.decodeBytes(byteArrayOf(), 129),
            StringDecrypt.decrypt2(byteArrayOf(), 104),
            StringDecrypt.decrypt2(byteArrayOf(), 60),
            StringDecoder.decodeBytes(byteArrayOf(), 228)
        )
    ).apply {
        // These setters run after the constructor, on the new descriptor.
        setType(17)
        setSubtitle("")
        setTitle(StringDecrypt.decrypt2(byteArrayOf(), 62))
    }

    override fun createFragment(callback: ResultCallback2<Fragment, Boolean, Boolean>): Fragment =
        OptionFragment.create { fragment, result, newMode ->
            mode = newMode
            // The third value from OptionFragment goes into mode, and the callback receives false
            // in that position instead.
            callback(fragment, result, false)
        }

    fun getMode(): Int = mode

    fun setMode(newMode: Int) {
        mode = newMode
    }
}
