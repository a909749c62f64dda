package app.download.task

import android.content.Context
import app.detail.host.JsBridgeService
import io.reactivex.rxjava3.core.Single

class SyncRepositoryImpl : JsBridgeService {

    private var receiver: SyncTimeReceiver? = null

    override fun invalidate(s: String) = DownloadUtil.instance.startDownload(s)

    override fun load(s: String): Single<JsBridgeService.JsResult> = DownloadUtil.instance.observeStatus(s)

    override fun init(context: Context?) {
        context ?: return
        if (receiver == null) {
            val created = SyncTimeReceiver(context)
            receiver = created
            created.register()
        }
    }
}
