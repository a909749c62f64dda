package ads.fragment

import android.annotation.SuppressLint
import android.app.Application
import app.consent2.ServiceRegistry
import app.storage.kv.KeyValueStoreFacade
import app.ui.config.init.AppInitializer
import app.ui.util2.ActivityTracker

@SuppressLint("StaticFieldLeak")
object AdSdkInitializer {
    @JvmField var initialized = false
    val instance: AdSdkInitializer get() = this

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    internal lateinit var application: Application
    fun init(app: Application) {
        application = app
        runInitializers(app)
        KeyValueStoreFacade.initialize(application)
        ActivityTracker.register(application)
    }

    private fun runInitializers(app: Application) {
        val initializers = ServiceRegistry.getAll(AppInitializer::class.java)
        for (initializer in initializers) {
            initializer.initialize(app)
        }
    }
}
