/*
 * Serves as a gate page that never asks for its gate; showing it runs the optional close callback
 * and then finishes the host activity. Its option group is filled lazily with three conditions,
 * each of which waits 700 ms and then succeeds.
 */
package app.cache.clean

import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model2.AdCallbackHost
import app.download.model2.DownloadTask
import app.download.model2.NamedCondition
import app.download.model2.PageGroup
import app.download.model2.PageLayout
import app.download.model2.Size2
import app.feature.gate.ui.FeatureGate
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import kotlinx.coroutines.delay

class ExitPage @JvmOverloads constructor(
    var onClose: (() -> Unit)? = null
) : FeatureGate() {

    /**
     * Replaced, not copied, by updateItems, so later additions land in the caller's list.
     */
    private var items: MutableList<NamedCondition> = ArrayList()

    fun updateItems(list: MutableList<NamedCondition>) {
        items = list
    }

    override fun needsGate(): Boolean {
        return false
    }

    /**
     * onClose runs before finish() is called; group and host go unused.
     */
    override fun showGate(activity: FragmentActivity, group: ViewGroup, host: AdCallbackHost) {
        onClose?.invoke()
        activity.finish()
    }

    override fun getExtraPermissions(): List<String> = arrayListOf()

    override fun primaryView(): PageLayout = PageLayout("", R.raw.ge2, null, Size2(0, 108), Size2(108, 168))

    /**
     * The same onClose callback is handed to the settings task as its last argument.
     */
    override fun createSettings(): DownloadTask = DownloadTask(101, StringDecoder.decodeBytes(byteArrayOf(), 27), StringDecoder.decodeBytes(byteArrayOf(), 116), StringDecoder.decodeBytes(byteArrayOf(), 23), "", StringDecoder.decodeBytes(byteArrayOf(), 29), StringDecrypt.decrypt(byteArrayOf(), 182), StringDecoder.decodeBytes(byteArrayOf(), 152), "", onClose)

    /**
     * Entries are added only to an empty list, so a non-empty list from updateItems is returned
     * unchanged, while an empty one gets the three defaults.
     */
    override fun getOptionalConfig(): PageGroup {
        // The entries are built once, on first use
        if (items.isEmpty()) {
            items.add(NamedCondition(StringDecoder.decodeBytes(byteArrayOf(), 74)) { delay(700); true })
            items.add(NamedCondition(StringDecoder.decodeBytes(byteArrayOf(), 68)) { delay(700); true })
            items.add(NamedCondition(StringDecoder.decodeBytes(byteArrayOf(), 1)) { delay(700); true })
        }
        return PageGroup(StringDecoder.decodeBytes(byteArrayOf(), 56), "", items)
    }

    override fun getIconRes(): Int = R.drawable.b3o
}
