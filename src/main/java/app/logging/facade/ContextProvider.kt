/*
 * Lazily obtains a Context once from ContextFactory; if that call throws, the cached value stays
 * null for good.
 */
package app.logging.facade

import android.content.Context

/**
 * 上下文工具类
 */
object ContextProvider {

    /**
     * 获取当前应用上下文
     * @return Context 当前应用的Context
     */
    private val appContext by lazy {
        runCatching {
            ContextFactory().call()
        }.getOrNull()
    }

    fun getContext(): Context? = appContext
}
