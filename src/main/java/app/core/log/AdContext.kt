package app.core.log

import androidx.collection.LruCache
import com.base.text.StringDecoder

// M : XLog 日志总配置 + 单例 — 持有全局日志开关、Xlog 引擎实例、TagName 缓存（LruCache 32 条）。
class AdContext : AdHost {

    companion object {
        // L : 单例.
        val retryBackoff: AdContext
            get() = batchSize.value
        // L : 单例的延迟初始化.
        private val batchSize = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdContext() }

        // M : 获取 AdContext 单例。
        @JvmStatic
        fun getInstance(): AdContext = retryBackoff
    }

    // M : 自定义 Xlog 的 TAG 前缀。
    var tagPrefix: String = StringDecoder.decode(byteArrayOf(), 6)
        private set
    // L : 日志总开关 — true 则正常输出，false 则全部丢弃。
    var enabled: Boolean = false
    // H : AdLoader 在首次访问时才创建并初始化。
    private val xlogLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdLoader().also { it.observeFlushFlag() } }
    // M : TagName 缓存 — LruCache 最大 32 条，避免频繁创建 NamedTag 对象。
    private val tagCache = LruCache<String, TaggedLogManager>(32)

    // M : 给 TAG 加上统一前缀 — 格式为 前缀 + 分隔符 + 原始 tag。
    fun prefixTag(tag: String): String = tagPrefix + StringDecoder.decode(byteArrayOf(), 91) + tag

    // M : 获取 tag 包装对象 — 命中缓存直接返回，否则 synchronized 加锁创建新 NamedTag。
    fun getTag(tag: String): TaggedLogManager {
        val cached = tagCache.get(tag)
        if (cached != null) {
            return cached
        }
        val tm: NamedTag
        synchronized(tagCache) {
            tm = NamedTag(tag)
            tagCache.put(tag, tm)
        }
        return tm
    }

    // L : 获取全局 AdLoader 单例 — 首次创建时调用 observeFlushFlag 完成初始化。
    fun getXlogLogger(): AdLoader = xlogLazy.value

    // M : 顶层 log 入口 — 检查全局开关后委托给 AdLoader.writeLog 输出。
    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        if (!enabled) return
        getXlogLogger().writeLog(priority, prefixTag(tag), msg, tr)
    }

    // M : tag 包装实现类 — 保存 tag 名称，可被修改。
    class NamedTag(private var tagName: String) : TaggedLogManager() {

        override fun setTag(tag: String) {
            tagName = tag
        }

        override fun getTag(): String = tagName
    }
}
