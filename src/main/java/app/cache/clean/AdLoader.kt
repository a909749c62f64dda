package app.cache.clean

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.ads.session.manager.navigate
import app.cache3.Platform
import app.download.model2.DownloadTask
import app.feature.gate.ui.FeatureGate
import app.text.decrypt.StringDecrypt
import app.text.util.LogHelper
import com.b.x.StringDecoder

open class AdLoader : FeatureGate() {

    override fun createSettings(): DownloadTask {
        return DownloadTask(
            28,
            StringDecrypt.decrypt2(byteArrayOf(), 8),
            StringDecrypt.decrypt2(byteArrayOf(), 247),
            StringDecoder.decodeBytes(byteArrayOf(), 1),
            "",
            "",
            "",
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 28)
        )
    }

    override fun checkAndShow(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        try {
            val module = Router2.getInstance()
                .build(StringDecrypt.decrypt2(byteArrayOf(), 8))
                .navigation()
            if (module is Fragment) {
                navigate(context, StringDecrypt.decrypt2(byteArrayOf(), 201))
            } else {
                val diff = Platform.createEngine().getChecker().check(context)
                LogHelper.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 145), StringDecrypt.decrypt2(byteArrayOf(), 29) + diff)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        markDone()
        return true
    }

    companion object {
        @JvmField
        val lookupKey = StringDecrypt.decrypt2(
            byteArrayOf(), 34
        )
    }
}
