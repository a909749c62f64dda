/*
 * Builds the text for a cleanup feature card from scanned temp-file data and opens its screen once
 * a grant is given. onAfterShow runs on an IO coroutine. It creates the queue if needed, sums item
 * timestamps into a total and counts child entries. It marks the gate active when package 2 is
 * absent or the total is small, then sets the summary and label before invoking the callback.
 * checkAndShow requests a grant and navigates and shows only when it is granted. The queue field
 * is shared between onAfterShow and resetDownloads.
 */
package app.cache.clean

import android.content.Context
import android.graphics.Color
import android.mhlife.bigver.R
import app.ads.session.manager.navigateWithCallbackFallback
import app.android.util.FileUtil
import app.android.util.SpanFormatter
import app.ble.scan.DownloadQueue
import app.download.model2.DownloadTask
import app.download.model2.PromoPlacement
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper
import app.file.crypto.CoroutineLauncher
import app.junk.task.TaskFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class isFirstShow : FeatureGate() {
    /**
     * Null until the first onAfterShow creates it and reused after that, so resetDownloads before
     * then does nothing.
     */
    private var downloadQueue: DownloadQueue? = null

    override fun resetDownloads() {
        downloadQueue?.reset()
    }

    override fun onAfterShow(callback: (() -> Unit)?) {
        // Both counters start at zero on each call and are updated inside the collectItems lambda.
        var totalSize = 0L
        var fileCount = 0L

        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if (this@isFirstShow.downloadQueue == null) {
                    // newTempFileTask(null, true) runs only when no queue exists yet.
                    this@isFirstShow.downloadQueue = TaskFactory.INSTANCE.newTempFileTask(null, true)
                }
                this@isFirstShow.downloadQueue.let {
                    it?.collectItems { item ->
                        totalSize += item.timestamp
                        // Null item lists and null children add nothing; for example, two results
                        // with 3 and 2 children raise fileCount by 5.
                        item.items?.forEach { result ->
                            fileCount += result.children?.size ?: 0
                        }
                    }
                }

                // active is only set to true in this method, never cleared.
                if (!hasPackage(2)) active = true

                // A total of exactly 1,024,000 still sets active, while 1,024,001 does not pass
                // this check.
                if (totalSize <= 1_024_000L) active = true

                val sizeValue = FileUtil.formatSize(totalSize)
                var sizeText = sizeValue + FileUtil.getSizeUnit(totalSize)
                // A zero total selects one fixed string; any other total places sizeText between
                // two fixed pieces.
                var summaryText = if (totalSize == 0L) com.text.codec.StringDecoder.decodeBytes(
                    byteArrayOf(),
                    148
                ) else "${com.my.DecodeUtils.decrypt2(byteArrayOf(), 145)}$sizeText${
                    com.text.codec.StringDecoder.decodeBytes(
                        byteArrayOf(),
                        226
                    )
                }"
                // sizeText is passed on its own so that part of the summary can be styled with
                // size 30, the parsed color and bold.
                settings.summary = SpanFormatter.applySizeColorBold(
                    summaryText,
                    sizeText.toString(),
                    30,
                    Color.parseColor(com.text.codec.StringDecoder.decodeBytes(byteArrayOf(), 168)),
                    true
                )

                // When the current gate's tag is true, a fixed string replaces the superclass
                // summary built from total and count.
                settings.label =
                    if (RequestHelper.currentGate().tag) {
                        com.my.DecodeUtils.decrypt2(byteArrayOf(), 125)
                    } else {
                        super.buildSummaryText(totalSize, fileCount)
                    }
                // Runs inside the IO context, after summary and label are set.
                callback?.invoke()
            }
        }
    }

    override fun checkAndShow(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        // The lambda runs when requestGrant reports; checkAndShow itself returns true whatever the
        // outcome.
        requestGrant(context) { granted ->
            val key = com.my.DecodeUtils.decrypt2(byteArrayOf(), 17)
            val flag = com.my.DecodeUtils.decrypt2(byteArrayOf(), 125)

            if (granted) {
                navigateWithCallbackFallback(context, key) { postcard ->
                    postcard.withInt(flag, 2)
                }
                show()
            }
        }
        return true
    }

    override fun createSettings(): DownloadTask {
        // Drawn but not used
        (400..700).random()
        // The first argument, 21, is also one of the codes buildCodeList appends.
        return DownloadTask(
            21,
            com.text.codec.StringDecoder.decodeBytes(byteArrayOf(), 140),
            com.text.codec.StringDecoder.decodeBytes(byteArrayOf(), 82),
            com.my.DecodeUtils.decrypt2(byteArrayOf(), 45),
            "",
            com.text.codec.StringDecoder.decodeBytes(byteArrayOf(), 193),
            com.my.DecodeUtils.decrypt2(byteArrayOf(), 232),
            "",
            com.my.DecodeUtils.decrypt2(byteArrayOf(), 88),
            state = PromoPlacement.PRIMARY,
            selected = false
        )
    }

    override fun buildCodeList(): List<Int> {
        // Copies the superclass list and appends 21 and 100, keeping any duplicates already
        // present.
        return super.buildCodeList().toMutableList().apply {
            addAll(arrayListOf(21, 100))
        }
    }

    override fun getIconRes(): Int = R.drawable.n20
    override fun isEnabledByDefault(): Boolean = true
}
