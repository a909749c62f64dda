package app.cache.clean

import android.content.Context
import android.mhlife.bigver.R
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.download.model2.DownloadTask
import app.feature.gate.ui.FeatureGate
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import com.b.x.StringDecoder

open class HintTask : FeatureGate() {

    override fun getExtraPermissions(): List<String> {
        return arrayListOf(
            ResourceProvider.getString6(R.string.ot9),
            ResourceProvider.getString6(R.string.t49)
        )
    }

    override fun checkAndShow(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        try {
            applyTag()
            Router2.getInstance()
                .build(StringDecoder.decodeBytes(byteArrayOf(), 204))
                .navigation()
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun needsGate(): Boolean = true

    override fun createSettings(): DownloadTask {
        return DownloadTask(
            20,
            StringDecrypt.decrypt2(byteArrayOf(), 95),
            ResourceProvider.getString6(R.string.i9s),
            ResourceProvider.getString6(R.string.c24),
            ResourceProvider.getString6(R.string.fqo),
            ResourceProvider.getString6(R.string.n1_),
            ResourceProvider.getString6(R.string.w3w),
            ResourceProvider.getString6(R.string.s3v),
            StringDecrypt.decrypt2(byteArrayOf(), 245),
            summary = ResourceProvider.getString6(R.string.e2s)
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ce9
    }
}
