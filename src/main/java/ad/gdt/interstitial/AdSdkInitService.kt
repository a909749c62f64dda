/*
 * Registers a startup task that, at app init and only in the main process, adds a GdtStartTask to
 * the shared handle registry; base init does nothing.
 */
package ad.gdt.interstitial

import android.app.Application
import android.content.Context
import app.ads.timing.HandleRegistry
import app.init.task.InitTask
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class AdSdkInitService : InitTask {

    override fun getPriority(): Int = 0

    override fun onBaseInit(context: Application, debuggable: Boolean) = Unit

    override fun onAppInit(context: Application, host: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        HandleRegistry.instance.addHandle(GdtStartTask())
    }
}
