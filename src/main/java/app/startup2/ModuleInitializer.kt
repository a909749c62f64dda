/*
 * Defines a lifecycle module that runs at the registry's default priority. On initialize it
 * attaches two values to the shared SessionStore instance. On lifecycle registration it adds a
 * LogBridge to AppLogger, but only when processIndex is true. The trim-memory, main-process and
 * terminate callbacks do nothing.
 */
package app.startup2

import android.app.Application
import android.content.Context

import com.text.codec.StringDecoder

import app.file.crypto.SessionStore
import app.plugin.lifecycle.LifecycleModule
import app.sdk.api.lifecycle.module.LifecycleRegistry
import app.logging.AppLogger
import app.sdk.api.service.log.attach
import app.text.decrypt.StringDecrypt

class ModuleInitializer : LifecycleModule {

    override val priority: Int
        get() = LifecycleRegistry.defaultPriority

    override fun initialize(application: Application) {
        val sessionStore = SessionStore.instance
        sessionStore.attach(
            StringDecrypt.decrypt(byteArrayOf(), 130),
            StringDecrypt.decrypt(byteArrayOf(), 79)
        )
    }

    override fun registerLifecycle(application: Application, context: Context, processIndex: Boolean) {
        // A false processIndex skips the bridge entirely, and every call with true adds another
        // new LogBridge instance.
        if (!processIndex) return

        // Route the app's log output through the shared logger.
        val xlogLogger = LogBridge()
        AppLogger.instance.addBridge(xlogLogger)
    }

    override fun onTrimMemory(application: Application, level: Int) {}
    override fun onMainProcess(application: Application, flag: Boolean) {}
    override fun onTerminate(application: Application) {}

    companion object {
        @JvmField
        val moduleTag: String = StringDecoder.decode(byteArrayOf(), 14)
    }
}
