package app.di.core.base.module.loader

/** The app's foreground state as the component hands it on ([app.di.context.AppModule.getLoaderHolder]). */
interface LoaderHolder {
    fun isForeground(): Boolean
    fun hasLiveActivity(): Boolean
}
