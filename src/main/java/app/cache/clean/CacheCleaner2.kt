/*
 * Builds a feature card that, once shown, totals the items of a lazily created DownloadQueue on
 * the IO dispatcher and writes a colored size summary into settings. The queue in deviceIdKey is
 * shared. onAfterShow creates it on first use, and reset does nothing until then. checkAndShow
 * asks for a grant. Only when the grant succeeds does it navigate with PostcardExtraSetter and
 * call show.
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
import app.file.crypto.CoroutineLauncher
import app.junk.task.TaskFactory
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cache cleaner card (id 7). */
class CacheCleaner2 : FeatureGate() {
    /**
     * Random integer from 400 to 700, both ends included, picked once per instance.
     */
    val index = (400..700).random()

    private var deviceIdKey: DownloadQueue? = null

    override fun reset() {
        deviceIdKey?.reset()
    }

    override fun onAfterShow(callback: (() -> Unit)?) {
        var totalSize = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // Created only on the first call. Later calls reuse the same queue, which reset
                // then acts on.
                if (deviceIdKey == null) {
                    deviceIdKey = TaskFactory.INSTANCE.newQueue(null, true)
                }
                // Sum the sizes of all queued items
                deviceIdKey?.collectItems {
                    totalSize += it.timestamp
                }
                if (!hasPackage(4)) {
                    active = true
                }
                // The threshold is 1000 * 1024 = 1,024,000. For example, a total of 512,000 marks
                // the card active, while 2,000,000 leaves active unchanged by this check.
                if (totalSize <= 1000 * 1024) {
                    active = true
                }

                // Number and unit are joined with no separator, and the same string is also passed
                // as the second formatter argument.
                val sizeStr = FileUtil.formatSize(totalSize) + FileUtil.getSizeUnit(totalSize)
                settings.summary =
                    SpanFormatter.applySizeColorBold(
                        if (totalSize == 0L) {
                            StringDecoder.decode(byteArrayOf(), 75)
                        } else {
                            StringDecrypt.decode(byteArrayOf(), 125) + sizeStr + StringDecoder.decode(byteArrayOf(), 0)
                        },
                        sizeStr,
                        30,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), 221)),
                        true,
                    )
                // This runs inside withContext(Dispatchers.IO), so the callback executes on an IO
                // thread after the summary is set.
                callback?.invoke()
            }
        }
    }

    override fun checkAndShow(
        context: Context,
        callback: ((Boolean) -> Unit)?,
    ): Boolean {
        requestGrant(context) {
            if (it) {


                navigateWithCallbackFallback(context, StringDecoder.decode(byteArrayOf(), 145), PostcardExtraSetter)

                show()
            }
        }

        // Returns true whatever the grant result. Navigation and show happen later, and only when
        // the grant callback receives true.
        return true
    }

    override fun createSettings(): DownloadTask {
        // taskId 7 matches the code appended in buildCodeList.
        return DownloadTask(
            taskId = 7,
            url = StringDecrypt.decode(byteArrayOf(), 188),
            title = StringDecoder.decode(byteArrayOf(), 239),
            description = StringDecoder.decode(byteArrayOf(), 128),
            folderPath = "",
            fileName = StringDecoder.decode(byteArrayOf(), 140),
            note = StringDecrypt.decode(byteArrayOf(), 8),
            label = StringDecoder.decode(byteArrayOf(), 253),
            category = StringDecrypt.decode(byteArrayOf(), 121),
            state = PromoPlacement.CARD,
            selected = true,
        )
    }

    override fun buildCodeList(): List<Int> {
        // toMutableList copies the base list, so appending 7 leaves the parent's result untouched.
        return super.buildCodeList().toMutableList().apply {
            addAll(
                arrayListOf(
                    7
                )
            )
        }
    }

    override fun getIconRes() = R.drawable.b3o

    override fun isEnabledByDefault() = true
}
