/*
 * Hands out app-wide objects taken from two injected providers: the application context from the
 * initializer and the ad loader. It also builds a handler thread, a main-thread Handler, a Gson
 * registered with GsonHooks and an application-scoped RequestManager. The paired getters return
 * the same provider instance under two names.
 */
package app.di.context

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.android.util.ThreadHolder
import app.base.AdLoader
import app.base.BaseAppInitializer
import app.network.okhttp.loader.BaseAdapter
import app.network.okhttp.loader.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import imageQuality.json.hooks.GsonHooks

class AppModule(
    private val appProvider: BaseAppInitializer,
    private val loaderProvider: AdLoader
) {

    /**
     * Both provideApplication and provideContext return the initializer's appContext.
     */
    fun provideApplication(): Application = appProvider.appContext

    fun provideContext(): Context = appProvider.appContext

    fun getAppProvider() = appProvider

    fun getAppHolder() = appProvider

    fun provideHandlerThread(): HandlerThread = ThreadHolder.getThread()

    /**
     * Every call creates a new Handler bound to the main Looper.
     */
    fun provideMainHandler() = Handler(Looper.getMainLooper())

    fun createGson(): Gson {
        // Each call builds a fresh Gson with default settings.
        val gson = GsonBuilder().create()
        // hand the new instance to the shared Gson hooks before returning it
        GsonHooks.attach(gson)
        return gson
    }

    fun getLoaderHolder() = loaderProvider

    fun getLoaderProvider() = loaderProvider

    fun provideRequestManager(application: Application): RequestManager {
        // The manager is tied to the Application rather than to any view or Activity.
        return BaseAdapter.requestManagerFor(application)
    }
}
