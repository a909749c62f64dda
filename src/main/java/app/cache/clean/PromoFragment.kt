/*
 * PromoFragment is a FeatureGate for code 19 that supplies its settings and decides what each show
 * call does. createSettings builds a DownloadTask from decoded text, a random number and a styled
 * label. The show methods either place a fragment in the given container or report true to the
 * callback at once. buildCodeList adds 19 to the codes gathered by the parent.
 */
package app.cache.clean

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.download.model2.AdCallbackHost
import app.download.model2.DownloadTask
import app.download.model2.PriorityLevel
import app.download.viewmodel.LoadingFragment
import app.feature.gate.ui.FeatureGate
import app.storage.ui.usage.ItemListFragment
import app.text.decrypt.StringDecrypt
import app.text.util.SpanTextHelper
import com.b.x.StringDecoder

class PromoFragment : FeatureGate() {
    /**
     * Built fresh on each call, so the (10..20).random() part is a new inclusive value from 10 to
     * 20 every time. The label is styled by SpanTextHelper with size 30 and a parsed color.
     */
    override fun createSettings(): DownloadTask = DownloadTask(
        19,
        StringDecrypt.decode(byteArrayOf(), 0x94), StringDecoder.decode(byteArrayOf(), 0xfb),
        StringDecoder.decode(byteArrayOf(), 0xac), StringDecrypt.decode(byteArrayOf(), 0x09),
        StringDecrypt.decode(byteArrayOf(), 0xf6), StringDecoder.decode(byteArrayOf(), 0x8f),
        StringDecoder.decode(byteArrayOf(), 0x3c) + (10..20).random() + StringDecrypt.decode(byteArrayOf(), 0x37),
        StringDecrypt.decode(byteArrayOf(), 0x8a),
        null,
        0,
        null,
        SpanTextHelper.formatAdLabel(StringDecrypt.decode(byteArrayOf(), 0x82),
            StringDecrypt.decode(byteArrayOf(), 0xf4), 30,
            Color.parseColor(StringDecrypt.decode(byteArrayOf(), 0x87)), true
        ),
        false, null, null, true, null, null,
    )
    override fun showFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: AdCallbackHost,
    ) {
        // Shows an ItemListFragment in the container, found by its view id, through the activity's
        // supportFragmentManager.
        FragmentHelper.showFragment(activity.supportFragmentManager, ItemListFragment(), container.id)
    }

    // Appends this screen's code (19) to the codes collected by the parent
    override fun buildCodeList(): List<Int> {
        // Copies into a new mutable list so the parent's result is not changed.
        val list = super.buildCodeList().toMutableList()
        val extra = arrayListOf(19)
        list?.addAll(extra)
        // For example, a parent result of [3, 7] becomes [3, 7, 19].
        return list
    }
    override fun showOnce(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: AdUnit<Boolean>,
    ) {
        // Reports true at once without showing anything.
        callback.accept(true)
    }

    override fun showQuietly(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: AdUnit<Boolean>,
    ) {
        // Same as showOnce: true is reported at once.
        callback.accept(true)
    }

    override fun getIconRes(): Int = R.drawable.uhv
    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: AdUnit<Boolean>,
    ) {
        (LoadingFragment.newInstance(callback) to activity).let {
            // The callback goes to the LoadingFragment, which is shown in the container.
            FragmentHelper.showFragment(it.second.supportFragmentManager, it.first, container.id)
        }
    }

    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    var index: List<PriorityLevel>? = null
}
