/*
 * Registered through DRouter as an InitTask with priority 0. At app init it acts only when isDebug
 * is true: it logs and then adds a new RouterInitTask to the shared HandleRegistry instance. Its
 * base init step does nothing.
 */
package app.ads.init.first

import android.app.Application
import android.content.Context
import app.session.Logger2
import app.init.task.InitTask
import app.ads.timing.HandleRegistry
import app.common.log.info
import app.text.decrypt.StringDecrypt
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class AppLauncherService : InitTask {

    companion object {
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 2)
    }
    override fun getPriority(): Int {
        return 0
    }

    override fun onAppInit(application: Application, context: Context, isDebug: Boolean) {
        if (!isDebug) {
            return
        }
        Logger2.info(TAG, StringDecrypt.decrypt2(byteArrayOf(), 191))

        HandleRegistry.instance.addHandle(RouterInitTask())

    }

    override fun onBaseInit(application: Application, isDebug: Boolean) {

    }

}
