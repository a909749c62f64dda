/*
 * Builds the app's object graph from an AppModule. The Builder takes the module and build() checks
 * that it was set. The component then answers each AppProvider call by asking the module or a
 * provider helper. The Gson instance is made once and reused.
 */
package app.di.context

import android.app.Application
import android.content.Context
import app.di.core.base.module.loader.LoaderHolder
import com.google.gson.Gson
import inject.internal.AdHost

/** The application component, in the shape that a generated component has: built from [AppModule]. */
class AppComponent private constructor(private val module: AppModule) : AppProvider {
    /**
     * Lazy, so the module's createGson runs at most once, at the first gson() call, and later
     * calls return that same instance.
     */
    private val gsonInstance: Gson by lazy { AdHost.checkNotNull(module.createGson()) }

    override fun provideApplication(): Application = AdHost.checkNotNull(module.provideApplication())

    override fun provideContext(): Context = ContextProvider.provideContext(module)

    override fun provideLoaderHolder(): LoaderHolder = ServiceProvider2.provideLoaderHolder(module)

    override fun gson(): Gson = gsonInstance

    class Builder {
        private var module: AppModule? = null

        fun module(module: AppModule): Builder = apply { this.module = AdHost.checkNotNull(module) }

        /**
         * Throws IllegalStateException with this message if module() was never called before
         * build().
         */
        fun build(): AppComponent = AppComponent(checkNotNull(module) { "AppModule must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
