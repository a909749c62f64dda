/*
 * Keeps one process-wide Application, set by init from any Context, and returns it as either
 * Application or Context; init must run before either getter is used.
 */
package app.file.crypto

import android.app.Application
import android.content.Context

object AppContext {
    private lateinit var application: Application


    fun init(context: Context) {
        application = toApplication(context)
    }

    fun getApplication() = application
    fun getContext(): Context = application


    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        val applicationContext = context.applicationContext
        if (applicationContext is Application) {
            return applicationContext
        }
        // Throws ClassCastException when neither the context nor its application context is an
        // Application.
        return applicationContext as Application
    }
}
