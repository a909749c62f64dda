package app.cache.clean

import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.feature.gate.ui.FeatureGate
import app.core.feature.gate.ui.state.GateState
import app.download.model2.DownloadTask
import app.download.model2.NamedCondition
import app.download.model2.PageGroup
import app.download.model2.PageLayout
import app.download.model2.PromoPlacement
import app.download.model2.Size2
import app.ui.lottie.LottieStepFragment
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.delay

open class AdPromptFeature : FeatureGate() {

    private fun updateTag() {
        settings.setTag(if (GateState.getInstance().tag) StringDecoder.decodeBytes(byteArrayOf(), 90) else super.buildSummaryText(0, (400L..700L).random()))
    }

    override fun getExtraPermissions(): List<String> {
        return arrayListOf<String>()
    }

    override fun primaryView(): PageLayout {
        return PageLayout(code = "", layoutResId = R.raw.aw0, guide = Size2(0, 100), close = Size2(0, 100), fullscreen = Size2(100, 151))
    }

    override fun getIconRes(): Int {
        return R.drawable.x3
    }

    override fun createSettings(): DownloadTask {
        val name = StringDecrypt.decrypt2(byteArrayOf(), 187)
        val title = StringDecoder.decodeBytes(byteArrayOf(), 13)
        val description = StringDecrypt.decrypt2(byteArrayOf(), 125)
        val subtitle = ""
        val qualityLabel = StringDecrypt.decrypt2(byteArrayOf(), 90)
        val pageUrl = StringDecrypt.decrypt2(byteArrayOf(), 154)
        val summaryValue = if (GateState.getInstance().tag) StringDecoder.decodeBytes(byteArrayOf(), 176) else super.buildSummaryText((409600L..716800L).random(), (400L..700L).random())
        val prefix = StringDecoder.decodeBytes(byteArrayOf(), 102)
        val audience = PromoPlacement.Free
        val helperLabel = StringDecoder.decodeBytes(byteArrayOf(), 114)
        return DownloadTask(24, name, title, description, subtitle, qualityLabel, pageUrl, summaryValue, prefix, state = audience, referrer = helperLabel)
    }

    override fun buildCodeList(): List<Int> {
        val base = super.buildCodeList().toMutableList()
        val extra = arrayListOf(24)
        return base.apply { this.addAll(extra) }
    }

    override fun needsGate() = true

    override fun getOptionalConfig(): PageGroup {
        val steps = ArrayList<NamedCondition>()
        // Each step waits 700 ms and then reports success.
        StringDecoder.decodeBytes(byteArrayOf(), 119).also { name -> steps.add(NamedCondition(name, check = {
            delay(700L)
            true
        })) }
        StringDecoder.decodeBytes(byteArrayOf(), 212).also { name -> steps.add(NamedCondition(name, check = {
            delay(700L)
            true
        })) }
        StringDecoder.decodeBytes(byteArrayOf(), 86).also { name -> steps.add(NamedCondition(name, check = {
            delay(700L)
            true
        })) }
        updateTag()
        return PageGroup(StringDecrypt.decrypt2(byteArrayOf(), 82), "", steps)
    }

    override fun showOnce(activity: FragmentActivity, container: ViewGroup, onComplete: AdUnit<Boolean>) {
        val fragment = LottieStepFragment.newInstance(onComplete)
        FragmentHelper.instance.replaceFragment(activity.supportFragmentManager, fragment, container.id)
    }
}
