/*
 * Drives a settings entry built on FeatureGate that measures accumulated item data and routes the
 * user onward after a grant. onAfterShow creates a DownloadQueue through TaskFactory the first
 * time, sums a value over its collected items on the IO dispatcher, updates the active state,
 * writes a coloured size summary into settings and then runs the callback. checkAndShow requests a
 * grant and, only when it is allowed, navigates with a Postcard extra before calling
 * notifyGranted. The remaining overrides supply the entry's descriptor, its code list, its
 * default-enabled flag and its icon.
 */
package app.cache.clean

import android.content.Context
import android.graphics.Color
import android.mhlife.bigver.R
import app.android.util.FileUtil
import app.android.util.SpanFormatter
import app.ble.scan.DownloadQueue
import app.download.model2.DownloadTask
import app.download.model2.PromoPlacement
import app.feature.gate.ui.FeatureGate
import app.file.crypto.CoroutineLauncher
import app.junk.task.TaskFactory
import app.text.decrypt.StringDecrypt
import com.alibaba.android.arouter.facade.Postcard
import com.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FragmentBinding : FeatureGate() {
    /**
     * Stays null until the first onAfterShow and is then reused on later shows; resetQueue does
     * nothing while it is still null.
     */
    private var manager: DownloadQueue? = null

    override fun resetQueue() {
        manager?.reset()
    }

    override fun onAfterShow(callback: (() -> Unit)?) {
        // Captured by the coroutine lambda, so the sum is only complete after collectItems
        // returns.
        var totalSize = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
            if (manager == null) manager = TaskFactory.INSTANCE.newAdvancedTask(null, true)
            manager?.let {
                it.collectItems { item ->
                    totalSize += item.timestamp
                }
            }
            // Either condition marks the entry active; for example, a total of 500,000 is at most
            // 1,024,000 (1000 * 1024), so it is active.
            if (!hasPackage(2)) setActive(true)
            if (totalSize <= 1000L * 1024L) setActive(true)
            val finalSizeStr = FileUtil.formatSize(totalSize) + FileUtil.getSizeUnit(totalSize)
            // A zero total gets one fixed text; otherwise the formatted size sits between two
            // texts and is also passed to be drawn bold at size 30 in the parsed colour.
            settings.setSummary(SpanFormatter.applySizeColorBold(
                if (totalSize == 0L) StringDecrypt.decrypt2(byteArrayOf(), 170) else StringDecrypt.decrypt2(byteArrayOf(), 150) + finalSizeStr + StringDecrypt.decrypt2(byteArrayOf(), 84),
                finalSizeStr.toString(), 30,
                Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 230)), true
            ))
            // Runs after the summary is set, still on the IO dispatcher.
            callback?.invoke()
            }
        }
    }

    override fun checkAndShow(
        context: Context,
        callback: ((Boolean) -> Unit)?
    ): Boolean {
        requestGrant(context) { allowed ->
            if (allowed) {
                app.ads.session.manager.navigateWithCallbackFallback(
                    context, StringDecrypt.decrypt2(byteArrayOf(), 200), PostcardExtrasSetter
                )
                notifyGranted()
            }
        }
        // Returns true at once, while navigation happens later inside the grant callback.
        return true // 已处理
    }

    private object PostcardExtrasSetter : (Postcard) -> Unit {
        override fun invoke(it: Postcard) {
            it.withInt(StringDecoder.decodeBytes(byteArrayOf(), 174), 2)
        }
    }

    override fun createSettings(): DownloadTask {
        (400..700).random() // value is discarded
        return DownloadTask(
            (3), StringDecrypt.decrypt2(byteArrayOf(), 67), StringDecoder.decodeBytes(byteArrayOf(), 111), StringDecrypt.decrypt2(byteArrayOf(), 139), "", StringDecrypt.decrypt2(byteArrayOf(), 71), StringDecrypt.decrypt2(byteArrayOf(), 21), StringDecoder.decodeBytes(byteArrayOf(), 126), StringDecrypt.decrypt2(byteArrayOf(), 171), state = PromoPlacement.DEFAULT, resumable = true
        )
    }

    override fun buildCodeList(): List<Int> {
        val base = super.buildCodeList().toMutableList()
        // Appends code 3 after the parent's codes, so the parent's order is kept.
        val newList = arrayListOf((3))
        base?.addAll(newList)
        return base
    }

    override fun isEnabledByDefault(): Boolean = true

    override fun getIconRes(): Int =
        R.drawable.n20
}
