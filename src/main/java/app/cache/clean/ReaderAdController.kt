package app.cache.clean

import android.content.Context
import android.graphics.Color
import android.mhlife.bigver.R
import app.ads.session.manager.navigateTo
import app.android.util.FileUtil
import app.android.util.SpanFormatter
import app.ble.scan.DownloadQueue
import app.download.model2.DownloadTask
import app.download.model2.PromoPlacement
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper
import app.file.crypto.CoroutineLauncher
import app.junk.task.TaskFactory
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReaderAdController : FeatureGate() {

    private var adManager: DownloadQueue? = null

    /** 随机值（400-700），实例创建时生成一次 */
    val randomDelay: Int = (400..700).random()

    override fun resetAds() {
        adManager?.reset()
    }

    override fun onAfterShow(onShown: (() -> Unit)?) {
        var totalSize = 0L
        var itemCount = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // 初始化 AdManager（如果需要）
                if (adManager == null) {
                    adManager = TaskFactory.INSTANCE.newDefaultTask(null, true)
                }
                // 遍历结果，累计总大小和条目数
                adManager?.collectItems { result ->
                    totalSize += result.timestamp
                    result.items?.forEach { group ->
                        itemCount += group.children?.size  ?: 0
                    }
                }
                
                if (!hasPackage(4)) {
                    active = true
                }
                if (totalSize <= 1000 * 1024) {
                    active = true
                }

                val sizeText = FileUtil.formatSize(totalSize) + FileUtil.getSizeUnit(totalSize)
                val summaryText =
                    if (totalSize == 0L) {
                        StringDecrypt.decrypt2(byteArrayOf(), 152)
                    } else {
                        StringDecrypt.decrypt2(byteArrayOf(), 82) + sizeText + StringDecoder.decodeBytes(byteArrayOf(), 42)
                    }
                settings.summary = SpanFormatter.applySizeColorBold(
                    summaryText,
                    sizeText.toString(),
                    30,
                    Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 205)),
                    true,
                )
                settings.label = if (RequestHelper.config().isPending) {
                    StringDecrypt.decrypt2(byteArrayOf(), 27)
                } else {
                    super.buildSummaryText(totalSize, itemCount)
                }
                onShown?.invoke()
            }
        }
    }

    override fun checkAndShow(context: Context, onResult: ((Boolean) -> Unit)?): Boolean {
        requestGrant(context) { granted ->
            if (granted) {
                navigateTo(context, StringDecrypt.decrypt2(byteArrayOf(), 219)) { postcard ->
                    postcard.withInt(StringDecrypt.decrypt2(byteArrayOf(), 187), 4)
                }
                markShown()
            }
        }
        return true
    }

    override fun getIconRes(): Int = R.drawable.b3o

    override fun createSettings(): DownloadTask {
        return DownloadTask(
                taskId = 25,
                url = StringDecrypt.decrypt2(byteArrayOf(), 100),
                title = StringDecoder.decodeBytes(byteArrayOf(), 228),
                description =
                    StringDecoder.decodeBytes(byteArrayOf(), 52),
                folderPath = "",
                fileName = StringDecoder.decodeBytes(byteArrayOf(), 248),
                note = StringDecrypt.decrypt2(byteArrayOf(), 216),
                label = "",
                category = StringDecoder.decodeBytes(byteArrayOf(), 82),
                state = PromoPlacement.STANDARD,
            )
    }

    override fun isEnabledByDefault(): Boolean = true

    override fun buildCodeList(): List<Int> =
        super.buildCodeList().toMutableList().apply {
            addAll(arrayListOf(25))
        }

    override fun needsGate(): Boolean = true
}
