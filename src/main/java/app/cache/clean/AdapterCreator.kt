package app.cache.clean

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.android.util.SpanFormatter
import app.common.notice.FragmentHelper
import app.download.model.AdUnit
import app.download.model2.AdCallbackHost
import app.download.model2.DownloadTask
import app.download.model2.PageLayout
import app.download.model2.Size2
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper
import app.request.lifecycle.LoadingFragment
import app.storage.ui.usage.StorageUsageFragment
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import com.strings.codec.StringDecoder

class AdapterCreator : FeatureGate() {

    override fun showOnce(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: AdUnit<Boolean>,
    ) {
        val adCd = LoadingFragment.create(callback)
        FragmentHelper.showFragment(activity.supportFragmentManager, adCd, group.id)
    }

    override fun showQuietly(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: AdUnit<Boolean>,
    ) {
        callback.accept(true)
    }

    override fun showFragment(activity: FragmentActivity, group: ViewGroup, adItem: AdCallbackHost) {
        FragmentHelper.showFragment(activity.supportFragmentManager, StorageUsageFragment(), group.id)
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: AdUnit<Boolean>
    ) {
        callback.accept(true)
    }

    override fun primaryView(): PageLayout {
        return PageLayout(
            cacheKey = "",        adIconRes = R.raw.q2z,
            adImageResId = Size2(0,33), titleResId = Size2(33, 52),
            descResId = Size2(52, 69)   )
    }

    override fun getIconRes(): Int {
        return R.drawable.oaw
    }

    override fun getPackageLabel(): String {
        return  StringDecrypt.decrypt2(byteArrayOf(), 0x66)
    }

    override fun createSettings(): DownloadTask {
        return DownloadTask(
            taskId = 12,
            url = StringDecoder.decodeBytes(byteArrayOf(),0x5A),
            title = ResourceProvider.getString6(R.string.xff),
            description = ResourceProvider.getString6(R.string.eul),
            folderPath = StringDecoder.decodeBytes(byteArrayOf(),0x35),
            fileName = ResourceProvider.getString6(R.string.oeo),
            note = ResourceProvider.getString6(R.string.mt_),
            label = StringDecrypt.decrypt2(byteArrayOf(), 0x50) + (10..20).random() + StringDecoder.decodeBytes(byteArrayOf(),
                0x76),
            category =  StringDecrypt.decrypt2(byteArrayOf(), 0x43),
            summary = SpanFormatter.applyColorAndBoldAll(ResourceProvider.getString6(R.string.f3l),
                arrayOf(ResourceProvider.getString6(R.string.bg8)),
                Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 0xA0)),
                true
            ),
            selected = true
        )
    }

    override fun refreshCodes(): List<Int> {
        val dao = RequestHelper.delegate
        val createAdapter = dao.getState().tag
        var result: List<Int>?

        if (createAdapter) {
            // Pick a single random code from the loaded list
            val codeList = super.loadCodes()
            val shuffledList = codeList?.shuffled()
            result = shuffledList?.take(1)
        } else {
            result = super.refreshCodes()
        }

        return result ?: emptyList()
    }

    override fun buildCodeList(): List<Int> {
        // 调用父类方法，它返回一个可空的列表。
        val superResult = super.buildCodeList().toMutableList()
        val interimCodes = arrayListOf<Int>(12)
        // 使用安全调用操作符 ?.，只有当 superResult 不为 null 时才执行 addAll。
        superResult?.addAll(interimCodes)
        return superResult
    }
}
