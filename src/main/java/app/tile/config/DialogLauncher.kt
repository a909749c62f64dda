/*
 * Subclasses FeatureGate to put fragments into a caller-supplied container and to supply an icon
 * and a settings record. showFragment and showOnce each replace the container's content through
 * FragmentHelper, using the activity's supportFragmentManager and the container's view id. The two
 * methods differ only in which fragment they create.
 */
package app.tile.config

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.android.util.SpanFormatter
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.download.model2.AdListenerHolder
import app.download.model2.DownloadTask
import app.download.model2.PromoPlacement
import app.feature.gate.ui.FeatureGate
import app.onboarding.lottie.OnboardingFragment
import app.ui.action2.ActionFragment
import com.b.x.StringDecoder
import app.text.decrypt.StringDecrypt

class DialogLauncher : FeatureGate() {
    override fun showFragment(activity: FragmentActivity, container: ViewGroup, listener: AdListenerHolder) {
        FragmentHelper.replaceFragment(activity.supportFragmentManager, ActionFragment.newInstance(), container.id)
    }

    override fun getIconRes(): Int {
        return R.drawable.m7a
    }

    override fun showOnce(activity: FragmentActivity, container: ViewGroup, callback: AdUnit<Boolean>) {
        // The callback goes only to the fragment, and this class never invokes it.
        val fragment = OnboardingFragment.newInstance(callback)
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, container.id)
    }

    /**
     * Leaves the container unchanged and never invokes the callback.
     */
    override fun showQuietly(activity: FragmentActivity, container: ViewGroup, callback: AdUnit<Boolean>) = Unit

    override fun isSkippable() = true

    /**
     * Builds a new DownloadTask on each call with enabled set to false. Its description is styled
     * by SpanFormatter with size 30, a parsed color and the bold flag set.
     */
    override fun createSettings() = DownloadTask(
        30,
        StringDecrypt.decrypt2(byteArrayOf(), 97),
        StringDecoder.decodeBytes(byteArrayOf(), 142),
        StringDecrypt.decrypt2(byteArrayOf(), 71),
        "",
        StringDecrypt.decrypt2(byteArrayOf(), 209),
        "", "", "",
        priceValue = PromoPlacement.highAdFas,
        description = SpanFormatter.applySizeColorBold(
            StringDecoder.decodeBytes(byteArrayOf(), 159),
            StringDecrypt.decrypt2(byteArrayOf(), 141),
            30,
            Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 120)),
            true
        ),
        enabled = false
    )
}
