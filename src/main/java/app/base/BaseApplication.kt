/*
 * Forwards the application's lifecycle callbacks to one lazily created BaseAppInitializer supplied
 * by the subclass. Attach, create, low memory, terminate and trim memory each call into it after
 * the superclass handler runs.
 */
package app.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

/**
 * @title 应用基类
 */
abstract class BaseApplication : Application() {

    /**
     * 应用启动管理器
     */
    val component: BaseAppInitializer by lazy { createComponent() }

    /**
     * 创建应用启动管理器
     */
    abstract fun createComponent(): BaseAppInitializer

    /**
     * 附加上下文
     * @param base 上下文
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed before component is first read, so createComponent and init run
        // with the secondary dex files already loaded.
        MultiDex.install(this)
        component.init(base)
    }

    /**
     * 创建回调
     */
    override fun onCreate() {
        super.onCreate()
        component.setupErrorHandling()
    }

    /**
     * 低内存回调
     */
    override fun onLowMemory() {
        super.onLowMemory()
        component.onStartSdk()
    }

    /**
     * 终止回调
     */
    override fun onTerminate() {
        super.onTerminate()
        component.onDestroyManager()
    }

    /**
     * 内存变化回调
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        component.dispatchEvent(level)
    }

}
