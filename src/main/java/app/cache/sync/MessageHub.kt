package app.cache.sync

import app.pay.handler.PayCallbackBase
import app.pay.handler.RequestStatsHandler
import app.pay.handler.StatsRecorder
import app.pay.handler.SyncHandler
import app.ad.precache.strategy.MatcherFactory
import app.ad.precache.strategy.PrecacheBinding
import app.ad.precache.strategy.QueryException
import app.ad.precache.strategy.Result2.Payload
import app.ad.precache.strategy.TimeWindows
import app.cache2.ComparisonOperator
import app.cache.sync.strategy.config.WindowPeriod
import app.log.stat.logMessage
import app.log.stat.recordEntry
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 信息枢纽
 *
 * 收集事件消息，经预处理流水线处理后，将事件与配置进行匹配并记录预加载绑定.
 */
object MessageHub {


    private val inboxChannel = Channel<AdListenerHolder>(capacity = 16)

    private val serialScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO.limitedParallelism(1)
    )

    fun start() {
        if (!started.compareAndSet(false, true)) return
        serialScope.launch {
            for (holder in inboxChannel) {
                var continueScene = true
                runCatching {
                    when (holder) {
                        is AdLoader -> handlers[2]
                        is BaseFragment -> handlers[1]
                        else -> {
                            continueScene = false
                            return@runCatching
                        }
                    }.handle(holder)
                }.onFailure {
                    platformName.warn(
                        StringDecrypt.decrypt(byteArrayOf(), 233),
                        "${StringDecrypt.decrypt(byteArrayOf(), 105)}$holder]",
                        it
                    )
                }
                runCatching { handlers[0].handle(holder) }
                    .onFailure {
                        platformName.warn(
                            StringDecrypt.decrypt(byteArrayOf(), 140),
                            "${StringDecrypt.decrypt(byteArrayOf(), 145)}$holder]",
                            it
                        )
                    }
                // 未识别的消息类型只在有待处理任务时才继续投递
                if (continueScene || hasPendingRetry()) {
                    enqueue(holder)
                }
            }
        }

        ioScope.launch {
            for (holder in stateChannel) {
                //处理广告匹配
                routeMessage(holder)
            }
        }
    }

    /**
     * 投递到匹配通道
     */
    fun enqueue(holder: AdListenerHolder) {
        stateChannel.trySend(holder)
    }

    suspend fun send(holder: AdListenerHolder) {
        inboxChannel.send(holder)
    }


    /**
     * 事件路由
     * 解析配置，将事件与配置中的模块逐个匹配，匹配成功的绑定交给 AppInfoProvider.recordBindings 记录
     *
     * @param holder 事件实例
     */
    private fun routeMessage(holder: AdListenerHolder) {

        val allConfigs = AppInfoProvider.getSpaceConfigs()
        if (allConfigs.isNullOrEmpty()) {
            platformName.logMessage(
                StringDecoder.decode(byteArrayOf(), 242),
                StringDecrypt.decrypt(byteArrayOf(), 38)
            )
            return
        }

        val bindings = mutableListOf<PrecacheBinding>()

        for (config in allConfigs) {
            // 使用 runCatching 捕获所有异常，并进行分类
            val result = runCatching {
                val modules = config.modules

                platformName.logMessage(
                    StringDecoder.decode(byteArrayOf(), 181),
                    "${StringDecrypt.decrypt(byteArrayOf(), 231)}$config${StringDecrypt.decrypt(byteArrayOf(), 182)}${modules.size})"
                )
                if (config.ruleGroup == ComparisonOperator.ALL) {
                    var allMatchCount = 0
                    var resultPayload: Payload? = null
                    for (module in modules) {
                        val matcher = MatcherFactory.create(module)
                        val mp = runCatching { matcher.handle(holder) }
                        if (mp.getOrNull()?.isSucceeded == true) {
                            platformName.logMessage(
                                StringDecrypt.decrypt(byteArrayOf(), 111),
                                "${StringDecoder.decode(byteArrayOf(), 85)}${module.eventName}]"
                            )
                            //取模块中第一个非空的事件实例
                            mp.getOrThrow().payload?.let {
                                if (resultPayload == null) resultPayload = it
                            }
                            allMatchCount++
                            continue
                        }
                        val message = mp.getOrNull()?.message
                        platformName.recordEntry(
                            StringDecrypt.decrypt(byteArrayOf(), 245),
                            "${StringDecrypt.decrypt(byteArrayOf(), 186)}${module.eventName}${StringDecrypt.decrypt(byteArrayOf(), 239)}${matcher.name}${StringDecoder.decode(byteArrayOf(), 181)}${message})"
                        )
                        //没匹配上，不需要再匹配了
                        break
                    }
                    if (allMatchCount > 0 && allMatchCount == modules.size) {
                        Batch(allMatchCount, resultPayload)
                    } else {
                        throw QueryException("${StringDecrypt.decrypt(byteArrayOf(), 202)}${config.spaceId}]")
                    }
                } else if (config.ruleGroup == ComparisonOperator.ANY) {
                    var anyMatchCount = 0
                    var resultPayload: Payload? = null
                    for (module in modules) {
                        val matcher = MatcherFactory.create(module)
                        val mp = runCatching { matcher.handle(holder) }

                        if (mp.getOrNull()?.isSucceeded == true) {
                            platformName.logMessage(
                                StringDecrypt.decrypt(byteArrayOf(), 163),
                                "${StringDecrypt.decrypt(byteArrayOf(), 16)}${module.eventName}${StringDecrypt.decrypt(byteArrayOf(), 255)}"
                            )
                            //取模块中第一个非空的事件实例
                            mp.getOrThrow().payload?.let {
                                if (resultPayload == null) resultPayload = it
                            }
                            anyMatchCount++
                            continue
                        }
                        val message = mp.getOrNull()?.message
                        platformName.recordEntry(
                            StringDecoder.decode(byteArrayOf(), 104),
                            "${StringDecoder.decode(byteArrayOf(), 70)}${module.eventName}${StringDecrypt.decrypt(byteArrayOf(), 216)}${matcher.name}${StringDecrypt.decrypt(byteArrayOf(), 157)}${message}${StringDecoder.decode(byteArrayOf(), 98)}"
                        )
                    }
                    if (anyMatchCount > 0) {
                        Batch(anyMatchCount, resultPayload)
                    } else {
                        throw QueryException("${StringDecrypt.decrypt(byteArrayOf(), 202)}${config.spaceId}]")
                    }
                } else {
                    throw IllegalArgumentException("${StringDecoder.decode(byteArrayOf(), 36)}${config.spaceId}]")
                }

            }

            // 捕获异常并分类
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                when (throwable) {
                    is QueryException -> {
                        // 未匹配 - 记录原始信息
                        platformName.recordEntry(
                            StringDecoder.decode(byteArrayOf(), 217),
                            "${StringDecoder.decode(byteArrayOf(), 17)}${throwable.message}]"
                        )
                    }

                    else -> {
                        platformName.warn(
                            StringDecrypt.decrypt(byteArrayOf(), 223),
                            StringDecrypt.decrypt(byteArrayOf(), 83),
                            throwable
                        )
                    }
                }
            }

            // 处理成功的结果
            if (result.isSuccess) {
                val batch = result.getOrThrow()
                //不需要记录未匹配上的
                if (batch.count > 0) {
                    val payload = batch.firstMatch
                    val binding = PrecacheBinding(config, payload)
                    bindings.add(binding)
                }
            }
        }
        // 一次性记录所有绑定
        if (bindings.isNotEmpty()) {
            platformName.logMessage(
                StringDecrypt.decrypt(byteArrayOf(), 248),
                "${StringDecoder.decode(byteArrayOf(), 228)}${bindings.map { it.record.toString() }}]"
            )
            AppInfoProvider.recordBindings(bindings)
        } else {
            platformName.logMessage(
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecrypt.decrypt(byteArrayOf(), 161)
            )
        }
    }
    /**
     * 预处理流水线的处理器
     */
    private val handlers: Array<PayCallbackBase>   = arrayOf(
        SyncHandler(),
        RequestStatsHandler(),
        StatsRecorder()
    )



    /**
     * 是否有未完成的任务
     */
    private fun hasPendingRetry(): Boolean {
        val appInfoProvider = AppInfoProvider
        val allConfigs = appInfoProvider.getSpaceConfigs()
        if (allConfigs.isEmpty()) return false
        // 节流：开启时10分钟内只检查一次
        if (appInfoProvider.isRetryEnabled() &&
            abs(System.currentTimeMillis() - lastCheckTime) < 600_000L
        ) {
            platformName.logMessage(
                StringDecrypt.decrypt(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 106)
            )
            return false
        }
        lastCheckTime = System.currentTimeMillis()

        allConfigs.forEach { config ->
            if (config.aimType == StringDecrypt.decrypt(byteArrayOf(), 49)) {
                // 1. 遍历模块
                config.modules.forEach { module ->

                    // 只处理指定类型的模块（用于时间窗口检测）
                    if (module.eventType == StringDecrypt.decrypt(byteArrayOf(), 133)) {
                        if (module.windowPeriods.isEmpty()) return false
                        for (windowCode in module.windowPeriods) {
                            val index = WindowPeriod.indexOfCode(windowCode)
                            if (index == -1) continue // 无效周期代码，跳过

                            val (startMs, _) = TimeWindows.dayRange(index)
                            if (startMs == 0L) return false

                            val current = System.currentTimeMillis()
                            if (startMs > current) continue// 周期尚未开始，跳过

                            // 检查是否已处理该窗口
                            if (appInfoProvider.isAlreadyProcessed(config, windowCode)) continue
                            // 满足所有条件
                            return true
                        }
                    }
                }
            }
        }
        return false
    }


    private var lastCheckTime = 0L
    private val stateChannel = Channel<AdListenerHolder>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val started = AtomicBoolean()

    class  Batch(val count: Int, val firstMatch: Payload? = null)

}
