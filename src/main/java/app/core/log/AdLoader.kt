package app.core.log

import androidx.lifecycle.Observer
import app.core.common.context.AppHolder
import app.core.common.observer.OnceObserver
import app.core.common.state.flag.FlagStore
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

// M : XLog 日志封装 — 负责加载 native 库、Xlog 配置，并按优先级输出日志与异常堆栈。
class AdLoader : AdHost {

    companion object {
        // L : 根据标志位决定是否 flush Appender — false 时必定执行。
        @JvmStatic
        fun flushAppender(flag: Boolean) {
            if (!flag) {
                Log.appenderFlush()
            }
        }
    }

    // L : 异常编号计数器 — 以随机值为起点，给每次异常分配编号。
    private val counterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AtomicInteger((Math.random() * 0xFFFF).toInt())
    }

    init {
        // L : 加载 native 库。
        System.loadLibrary(StringDecrypt.decrypt(byteArrayOf(), 164))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 29))
    }

    // L : 配置 xLog 的 Xlog 引擎 — 设置日志目录、前缀、最大存活时间。
    fun configureXlog() {
        val config = Xlog.XLogConfig()
        // M : 日志目录 — 优先使用 external cache，否则使用 cache 目录，日志落地到其中的子目录。
        val application = AppHolder.application
        val cacheRoot = application.externalCacheDir ?: application.cacheDir
        val logDir = File(cacheRoot, StringDecoder.decode(byteArrayOf(), 156))
        val tagPrefix = AdContext.getInstance().tagPrefix
        config.mode = Xlog.AppednerModeAsync
        config.logdir = logDir.absolutePath
        config.nameprefix = tagPrefix
        config.compressmode = Xlog.ZLIB_MODE
        config.compresslevel = 0
        config.cachedir = ""
        config.cachedays = 0
        config.level = 0

        // L : 配置最大存活时间 — 7 天（10080 分钟），超时自动清理日志文件。
        val xlogImpl = Xlog()
        xlogImpl.setMaxAliveTime(0L, 10080 * 60L)
        Log.setLogImp(xlogImpl)
        Log.setConsoleLogOpen(AdContext.getInstance().enabled)
        Log.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays)
    }

    // M : 日志输出核心方法 — 根据优先级分发到 xLog 对应级别，支持抛出异常时打印堆栈。
    override fun writeLog(priority: Int, tag: String, msg: String, tr: Throwable?) {
        var message = msg

        if (tr != null) {
            val markerId = nextSequence()
            // L : 追加异常编号 — 与堆栈输出使用同一编号。
            message = message + StringDecrypt.decrypt(byteArrayOf(), 247) + markerId + "]"
            Log.printErrStackTrace(tag, tr, StringDecoder.decode(byteArrayOf(), 254), markerId)
        }

        when (priority) {
            2 -> Log.v(tag, message)
            3 -> Log.d(tag, message)
            5 -> Log.w(tag, message)
            6 -> Log.e(tag, message)
            else -> Log.i(tag, message)
        }
    }

    // M : 初始化入口 — 配置 Xlog，并对 FlagStore.flag 注册 OnceObserver，跳过首次变更，之后 flag 为 false 时 flush。
    fun observeFlushFlag() {
        configureXlog()
        FlagStore.getInstance().flag.observeForever(
            OnceObserver(Observer { flag -> flushAppender(flag) })
        )
    }

    // L : 获取异常编号计数器。
    fun getCounter(): AtomicInteger = counterLazy.value

    // L : 生成自增序列号 — 返回递增后的 int。
    fun nextSequence(): Int = getCounter().incrementAndGet()
}
