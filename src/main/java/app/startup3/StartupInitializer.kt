/*
 * Lifecycle module that, when the app is ready and enabled is true, registers a new
 * BitmapRequestAdapter with the ImageLoaderRegistry singleton, so later image loads go through
 * AdHost. Its priority comes from the image-loader init priority. The creation, memory and
 * configuration callbacks do nothing.
 */
package app.startup3

import android.app.Application
import android.content.Context
import app.ads.core.media.image.ImageLoaderRegistry
import app.ads.core.plugin.lifecycle.AppLifecycleModule
import app.ads.core.plugin.lifecycle.InitPriority

/**
 * 职责：接收应用生命周期回调，并注册图片加载适配器。
 */
class StartupInitializer : AppLifecycleModule {

    /**
     * 获取初始化的优先级
     */
    override fun getPriority(): Int
        = InitPriority.IMAGE_LOADER.priority()

    /**
     * 初始化回调。
     * 核心操作：启用时注册 BitmapRequestAdapter，接入底层图片加载引擎。
     */
    override fun onAppReady(
        app: Application,
        context: Context,
        enabled: Boolean
    ) {
        // 未启用时跳过初始化
        if (!enabled) return

        // 获取单例并注册自定义 Adapter
        val target = ImageLoaderRegistry.getInstance()

        // 注册 BitmapRequestAdapter 实例
        target.register(BitmapRequestAdapter())
    }

    /**
     * None of these remaining callbacks touch the registry; only onAppReady registers the adapter.
     */
    override fun onCreated(
        application: Application
    ) { // 空实现逻辑
    }

    override fun onLowMemory(
        application: Application
    ) {
    }

    override fun onTrimMemory(
        application: Application,
        level: Int
    ) {
    }

    override fun onConfigurationReady(
        application: Application,
        test: Boolean
    ) {
    }
}
