/*
 * Builds one shared Gson lazily, using GsonFactory's instance and falling back to a default
 * GsonBuilder Gson if that call throws.
 */
package app.logging.facade

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson静态提供者类
 * 提供全局单例的Gson实例，优先使用 GsonFactory 创建的实例
 */
object GsonProvider {

    private val gsonInstance by lazy {
        runCatching {
            GsonFactory().call()
        }.getOrElse {
            GsonBuilder().create()
        }
    }

    fun getGson(): Gson = gsonInstance
}
