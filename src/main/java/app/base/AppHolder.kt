/*
 * Holds one application-wide provider and routes every application, context, string and text
 * lookup through it. setProvider must run before any getter, since reading the unset lateinit
 * field throws UninitializedPropertyAccessException.
 */
package app.base

import android.app.Application
import android.content.Context
import app.di.context.AppProvider

object AppHolder {

    private lateinit var appProvider:AppProvider

    /** The application's start-up manager, set when it initialises. */
    @JvmStatic
    var initializer: BaseAppInitializer? = null

    val instance: AppHolder get() = this

    val holder: AppHolder get() = this

    /**
     * JvmName keeps this getter from clashing on the JVM with the getApplication() function
     * declared below.
     */
    val application: Application @JvmName("application") get() = getApplication()

    val app: Application @JvmName("app") get() = getApplication()

    val provider: AppProvider @JvmName("provider") get() = getProvider()

    fun getApp(): Application = getApplication()

    fun get(): Application = getApplication()

    fun getContext(): Context = getApplication()

    fun getAppContext(): Context = getApplication()

    object AppContextHolder {
        val instance: AppHolder get() = AppHolder
    }

    fun getProvider(): AppProvider {
        return appProvider
    }

    fun getApplication(): Application {
        return getProvider().provideApplication()
    }

    fun getString4(resId: Int): String {
        return getApplication().getString(resId)
    }

    fun getText3(resId: Int): CharSequence {
        return getApplication().getText(resId)
    }

/**
 * Double-checked lock: only the first provider is stored, and later calls are ignored.
 */
fun setProvider(provider: AppProvider) {
	if(!::appProvider.isInitialized)
	synchronized(this)
	{
		if(!::appProvider.isInitialized)
			appProvider = provider
	}
}
 }
