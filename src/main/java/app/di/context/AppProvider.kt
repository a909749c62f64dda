package app.di.context

import android.app.Application
import android.content.Context
import app.di.core.base.module.loader.LoaderHolder
import com.google.gson.Gson

/** What the application component provides; [app.base.AppHolder] hands it to the rest of the app. */
interface AppProvider {
    fun provideApplication(): Application
    fun provideContext(): Context
    fun provideLoaderHolder(): LoaderHolder
    fun gson(): Gson
    val gson: Gson get() = gson()
}
