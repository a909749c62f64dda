package app.cache.clean

import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.download.model2.AdCallbackHost
import app.download.model2.DownloadTask
import app.download.model2.PageLayout
import app.download.model2.PromoPlacement
import app.download.model2.Size2
import app.feature.gate.ui.FeatureGate
import app.permission.writesettings.AnimatedListFragment
import app.permission.writesettings.AutoStartFragment
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class AdSdkHelper : FeatureGate() {

    override fun getIconRes(): Int = R.drawable.ynt

    override fun primaryView(): PageLayout = PageLayout(
        "",
        R.raw.spt,
        null,
        Size2(0, 68),
        Size2(68, 114)
    )

    override fun createSettings(): DownloadTask {
        return DownloadTask(
            taskId = 15,
            url = StringDecoder.decode(byteArrayOf(), 20),
            title = StringDecrypt.decrypt(byteArrayOf(), 254),
            description = StringDecrypt.decrypt(byteArrayOf(), 153),
            folderPath = "",
            fileName = StringDecoder.decode(byteArrayOf(), 229),
            note = StringDecoder.decode(byteArrayOf(), 147),
            label = "",
            category = StringDecoder.decode(byteArrayOf(), 66),
            onComplete = null,
            createdAt = 0L,
            state = PromoPlacement.STANDARD,
            summary = StringDecoder.decode(byteArrayOf(), 15),
            selected = false,
        )
    }

    override fun showOnce(activity: FragmentActivity, container: ViewGroup, callback: AdUnit<Boolean>) {
        val listFragment = AnimatedListFragment.newInstance(callback)
        FragmentHelper.replaceFragment(activity.supportFragmentManager, listFragment, container.id)
    }

    override fun showFragment(activity: FragmentActivity, container: ViewGroup, host: AdCallbackHost) {
        val fragment = AutoStartFragment()
        FragmentHelper.replaceFragment(activity.supportFragmentManager, fragment, container.id)
    }

    override fun isSkippable(): Boolean = true

    override fun buildCodeList(): List<Int> {
        val ad = super.buildCodeList().toMutableList()
        val defaultCodes = arrayListOf(15)
        ad?.addAll(defaultCodes)
        return ad
    }
}
