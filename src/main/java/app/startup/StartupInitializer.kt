/*
 * Registers a router interceptor as a handle during application init, through an init-task service
 * with priority 0.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.ads.timing.HandleRegistry
import app.device.info2.SharedValue
import app.init.task.InitTask
import app.common.log.debug
import app.text.decrypt.StringDecrypt
import com.didi.drouter.annotation.Service

@Service(function = InitTask::class)
class StartupInitializer : InitTask {

    companion object {
        val CLASS_NAME: String = StartupInitializer::class.java.simpleName
    }

    override val priority: Int
        get() = 0

    override fun onBaseInit(application: Application, isMainProcess: Boolean) {
    }

    override fun onAppInit(application: Application, context: Context, isMainProcess: Boolean) {
        // Only the main process logs and registers, and other processes return at once.
        if (!isMainProcess)
            return

        SharedValue.debug(CLASS_NAME, StringDecrypt.decrypt(byteArrayOf(), 26))

        // Each call adds a newly created interceptor instance.
        HandleRegistry.getInstance().addHandle(RouterInterceptor())
    }
}
