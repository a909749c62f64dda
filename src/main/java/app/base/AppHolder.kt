package app.base

import android.app.Application
import app.di.context.AppProvider

object AppHolder {

    private lateinit var appProvider:AppProvider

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

fun setProvider(provider: AppProvider) {
	if(!::appProvider.isInitialized)
	synchronized(this)
	{
		if(!::appProvider.isInitialized)
			appProvider = provider
	}
}
 }
