package app.cache.clean

import android.content.Context
import android.mhlife.bigver.R
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.download.model2.DownloadTask
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper
import app.permission.ui.PermissionHelper
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import com.b.x.StringDecoder

open class FragmentDialogTask : FeatureGate() {

    override fun checkAndShow(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        if (context is FragmentActivity) {
            PermissionHelper.requestIfNeeded(context) { isGranted ->
                if (isGranted) {
                    Router2.getInstance()
                        .build(StringDecoder.decodeBytes(byteArrayOf(), 87))
                        .navigation()
                    markDone()
                }
                callback?.invoke(isGranted)
            }
        }
        return true
    }

    override fun createSettings(): DownloadTask {
        return DownloadTask(
            18,
            StringDecrypt.decrypt2(byteArrayOf(), 13),
            ResourceProvider.getString6(R.string.ald),
            if (RequestHelper.getStatus().isEnabled() || RequestHelper.getStatus().isActive())
                ResourceProvider.getString6(R.string.szb)
            else ResourceProvider.getString6(R.string.rn0),
            "",
            ResourceProvider.getString6(R.string.j3j),
            ResourceProvider.getString6(R.string.hc5),
            "",
            StringDecrypt.decrypt2(byteArrayOf(), 155),
            summary = ResourceProvider.getString6(R.string.y0m),
            selected = false
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.vmb
    }
}
