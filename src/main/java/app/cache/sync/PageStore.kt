/*
 * Loads a list of SpaceConfig strategies, either from a local copy that is fresh for 24 hours or
 * from a postback HTTP API, and publishes the result through a state holder that callers can read
 * or observe. It then reports events for those strategies. postEvents runs each binding through
 * sendEvent, which skips items already marked as reported, lets registered filters accept an item
 * without a network call, and otherwise posts the event. A successful post marks the item and
 * resets BackoffRunner. A failed post can schedule a delayed BackoffRunner run on the main looper.
 * PeriodicRefresher re-posts itself every 30 minutes to call refreshStrategy, and two mutexes
 * serialize strategy refreshes and event batches on the IO scope.
 */
package app.cache.sync

import android.os.Handler
import android.os.Looper
import app.ad.precache.strategy.PrecacheBinding
import app.ads.cell.rule.model.CellInfoConverter
import app.ads.cell.rule.model.ClickEventPayload
import app.analytics.core.EventDispatcher
import app.cache2.SpaceConfig
import app.core.bootstrap.AdStatLogger
import app.core.storage.CacheStore
import app.core.storage.KvRepository
import app.data.store.DatabaseProvider
import app.flow.adapters.MutableState
import app.net.service.converter.ApiException
import app.net.service.converter.ApiResponse
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import strategy.callback.module.StrategyConfig
import app.config.gson.ApiClient
import app.cache.sync.SessionManager

object PageStore {

    /**
     * Freshness window for the locally stored strategy JSON. fetchStrategies returns nothing once
     * the stored timestamp is this far away, in either direction.
     */
    private val cacheTtlMillis = TimeUnit.HOURS.toMillis(24L)
    /**
     * Every background job here runs in this IO scope: refreshes, event batches and the
     * refresher's start.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val apiLazy = lazy { DefaultCacheFactory() }
    /**
     * The API service is built only on the first access to api, not when the object initializes.
     */
    private val api: PostbackApi by apiLazy
    private val refresher = PeriodicRefresher()
    // 用于保存attemptCount的SharedPreferences键
    private val attemptCountKey = StringDecrypt.decrypt2(
        byteArrayOf(38, 27, 39, 113, 105, 105, 46, 60, 53, 97, 8, 6, 17, 18, 28), 181
    )
    private val secondaryKey = StringDecrypt.decrypt2(byteArrayOf(), 2)
    private val tertiaryKey = StringDecrypt.decrypt2(byteArrayOf(), 30)

    /**
     * Holds the latest strategy list as a Result. refreshStrategy is the only writer,
     * getCachedItems reads the current value, and observeStrategies exposes it as a Flow.
     */
    private var strategyCache = MutableState<List<SpaceConfig>>()

    /**
     * Lets only one refreshStrategy run read or fetch strategies and emit at a time, so results
     * are emitted in the order the runs take the lock.
     */
    private val strategyMutex = Mutex()

    /**
     * Serializes postEvents batches, so two batches never send events for the same item at the
     * same time.
     */
    private val eventMutex = Mutex()

    /**
     * A copy-on-write list lets sendEvent iterate a stable snapshot while addFilter or
     * removeFilter run on other threads.
     */
    private val filters = CopyOnWriteArrayList<ResultFactory>()

    /**
     * 获取有效的缓存策略数据
     *
     * 检查缓存是否过期并解析JSON格式的策略数据
     * 仅当缓存有效且数据格式正确时返回策略列表
     *
     * @return 策略列表，缓存过期或解析失败时为空列表
     */
    private suspend fun fetchStrategies(): List<SpaceConfig> {
        // Shared key-value scope used for both the timestamp and the JSON reads below.
        val store = KvRepository.instance.scopeHolder

        // abs() means a stored time in the future also expires once it is 24 hours away. For
        // example, a timestamp stored 25 hours ago gives 25h >= 24h, so the list is empty.
        if (abs(System.currentTimeMillis() - store.getLongAsync(
                StringDecrypt.decrypt2(
                    byteArrayOf(96, 26, 49, 2, 38, 50, 110, 123, 3, 119, 7, 92, 156.toByte()), 153
                )
            )) >= cacheTtlMillis
        ) {
            // An empty result tells refreshStrategy to fall back to the network fetch.
            return emptyList()
        }


        val json = KvRepository.instance.scopeHolder.getStringAsync(
            StringDecoder.decodeBytes(
                byteArrayOf(
                    111, 92, 90, 39, 66, 71, 109, 20, 57, 55, 28, 49, 41, 79, 95, 76, 55, 115,
                    29, 45, 25, 19, 13, 33, 58, 116, 3
                ), 117
            )
        )


        // Any parse or conversion error is swallowed here and turns into an empty list, which in
        // turn triggers a network fetch in refreshStrategy.
        return runCatching {
            if (!json.isNullOrEmpty()) {
                val strategyConfig =
                    DatabaseProvider.gson.fromJson<StrategyConfig>(
                        json,
                        object : TypeToken<StrategyConfig>() {}.type
                    )
                // Turns the parsed StrategyConfig into the SpaceConfig list that the rest of this
                // object works with.
                CellInfoConverter.convert(strategyConfig)
            } else {
                emptyList()
            }
        }.onFailure {}
            .let { it.getOrNull().orEmpty() }
    }

    /**
     * 获取当前缓存的策略数据
     *
     * 从strategyCache StateHolder中获取当前缓存的策略列表
     *
     * @return 当前有效的策略配置列表
     */
    fun getCachedItems(): List<SpaceConfig> {
        // current() may be null before the first emit, and a failed Result also yields an empty
        // list, so callers never get an exception here.
        val result = strategyCache.current()
        return if (result != null && result.isSuccess) {
            result.getOrThrow()
        } else {
            emptyList()
        }
    }

    /**
     * 上报单个策略事件
     *
     * 已上报过的事件直接视为成功，过滤器命中时同样视为成功，否则调用接口上报
     *
     * @param item 策略数据对象
     * @param event 事件附加标识，可为空
     * @param scheduleRetry 失败时是否安排重试
     * @return 上报是否成功
     */
    private suspend fun sendEvent(
        item: SpaceConfig,
        event: String?,
        scheduleRetry: Boolean
    ): Boolean {

        // The event suffix makes each variant of an item a separate report. For example, aimType
        // "click" with event "d1" gives "click:d1", and a null or empty event gives plain "click".
        val eventType = if (event.isNullOrEmpty()) {
            item.aimType
        } else {
            "${item.aimType}:${event}"
        }

        // The stored value under this per-spaceId and eventType endpoint works as the reported
        // flag. 10 is written after a successful post and 0 after a failure in the fallback path
        // below. isSent builds the same key, so the two derivations must stay in sync.
        val key = TelemetryHelper.instance.createEndpoint(item.spaceId, eventType)
        // An already reported item counts as success and makes no network call.
        if (key.getStoredValue() == 10) {
            AdStatLogger.info(
                LogConfig,
                StringDecrypt.decrypt2(byteArrayOf(104, 106, 80, 60, 29, 86, 40), 136),
                StringDecrypt.decrypt2(
                    byteArrayOf(
                        44, 106, 41, 59, 95, 95, 110, 56, 50, 48, 18, 2, 17, 79, 64, 5, 123, 115,
                        59, 34, 1
                    ), 110
                ) + item + "]"
            )
            return true
        }

        // The same currentUrl is passed to the filters and sent as uid in the payload.
        val currentUrl = SessionManager.lazyInstance.currentUrl
        if (filters.isNotEmpty()) {
            // The sequence is lazy, so filters are called in order only until one returns a
            // successful Result. If any filter throws, runCatching yields null and the item goes
            // on to the network post.
            val firstOrNull = runCatching {
                filters.asSequence()
                    .map {
                        it.resolve(currentUrl, item.spaceId, item.aimType, event)
                    }
                    .firstOrNull { it.isSuccess }
            }
                .getOrNull()
            if (firstOrNull != null && firstOrNull.isSuccess ) {
                AdStatLogger.info(
                    LogConfig,
                    StringDecrypt.decrypt2(byteArrayOf(121, 67, 86, 69, 107, 60, 18), 188),
                    StringDecoder.decodeBytes(
                        byteArrayOf(
                            76, 59, 50, 97, 25, 12, 67, 119, 45, 28, 58, 42, 71, 47, 47, 39, 51,
                            73, 104, 29, 126, 62
                        ), 125
                    )
                            + item +
                            StringDecoder.decodeBytes(
                                byteArrayOf(
                                    62, 75, 13, 31, 117, 127, 48, 62, 11, 124, 48, 32, 32, 13, 45, 32,
                                    16, 113, 26, 42, 118, 45, 6, 85, 65, 117, 110, 3, 58, 34, 45, 35,
                                    26, 16, 90, 97, 49
                                ), 227
                            ) + firstOrNull.message + ")"
                )
                // A filter hit is tracked and treated as success. The stored flag is not set, so a
                // later call for the same item consults the filters again.
                EventDispatcher.AnalyticsTracker.getInstance().trackEvent(
                        StringDecoder.decodeBytes(
                            byteArrayOf(
                                7, 83, 85, 122, 81, 19, 33, 15, 44, 4, 47, 30, 9, 78, 80, 89, 66, 88,
                                3, 95, 3, 52, 86, 75, 85, 122, 111, 52, 5, 66, 80, 11, 41, 153.toByte(),
                                205.toByte(), 236.toByte(), 94, 86, 6, 18, 75, 82
                            ), 232
                        ),
                        StringDecoder.decodeBytes(
                            byteArrayOf(
                                117,
                                104,
                                80,
                                86,
                                5,
                                121,
                                33,
                                125,
                                0,
                                86,
                                103,
                                104,
                                118,
                                83,
                                94,
                                81,
                                33,
                                15,
                                93,
                                37,
                                117,
                                119
                            ),
                            148
                        ),
                        StringDecrypt.decrypt2(byteArrayOf(42, 26, 37, 125), 84),
                        mapOf(
                            StringDecoder.decodeBytes(byteArrayOf(105), 98) to item.spaceId,
                            StringDecoder.decodeBytes(
                                byteArrayOf(
                                    123, 28, 48, 62, 38, 4, 59, 58, 11, 106, 59
                                ), 117
                            ) to eventType,
                            StringDecoder.decodeBytes(byteArrayOf(120, 71, 49, 89, 5), 237) to
                                    StringDecrypt.decrypt2(
                                        byteArrayOf(62, 97, 64, 37, 31), 149
                                    ),
                            StringDecoder.decodeBytes(
                                byteArrayOf(
                                    105, 127, 38, 0, 124, 78, 30, 110
                                ), 189
                            ) to firstOrNull.message,
                            StringDecrypt.decrypt2(byteArrayOf(115, 90, 66, 122, 22, 8, 38), 215) to
                                    StringDecoder.decodeBytes(
                                        byteArrayOf(
                                            97, 3
                                        ), 95
                                    )
                        )
                    )
                return true
            }
        }

        // first() takes the first emission of the Flow. An HTTP or conversion error is caught here
        // and handled by the failure branch below.
        val runCatching = runCatching {

            api.postEvent(
                ClickEventPayload().apply {
                    uid = currentUrl
                    // A spaceId that is not numeric is sent as 0. For example, "12a" gives 0.
                    strategyId = item.spaceId.toIntOrNull() ?: 0
                    // The payload carries the plain aimType. The event suffix travels separately
                    // in windowPeriod, not in the combined eventType string.
                    this.eventType = item.aimType
                    windowPeriod = event
                }
            ).first()
        }


        // Every failure is tracked first, and then the exception type picks the path.
        runCatching.exceptionOrNull()?.let {

            EventDispatcher.AnalyticsTracker.getInstance().trackEvent(
                StringDecoder.decodeBytes(
                    byteArrayOf(
                        65,
                        89,
                        83,
                        58,
                        113,
                        31,
                        41,
                        14,
                        35,
                        6,
                        55,
                        0,
                        26,
                        91,
                        85,
                        91,
                        50,
                        92,
                        9,
                        86,
                        29,
                        6,
                        20,
                        82,
                        65,
                        58,
                        114,
                        111,
                        45,
                        14,
                        93,
                        122,
                        57,
                        26,
                        10,
                        105,
                        0,
                        30,
                        64
                    ), 194
                ),
                StringDecrypt.decrypt2(byteArrayOf(32, 72, 48, 53, 5, 91, 42, 24), 170),
                StringDecrypt.decrypt2(
                    byteArrayOf(57, 93, 39, 49, 22, 8, 0, 83, 59, 55, 38, 26, 2), 213
                ),
                mapOf(
                    StringDecoder.decodeBytes(byteArrayOf(57, 104), 25) to item.spaceId,
                    StringDecrypt.decrypt2(
                        byteArrayOf(50, 81, 42, 94, 68, 95, 47, 72, 58, 58, 32), 166
                    ) to eventType,
                    StringDecrypt.decrypt2(
                        byteArrayOf(51, 81, 59, 120, 37, 83, 37, 29), 212
                    ) to StringDecoder.decodeBytes(
                        byteArrayOf(
                            123, 83, 0, 93, 7, 82, 21, 5, 25
                        ), 82
                    ),
                    StringDecrypt.decrypt2(
                        byteArrayOf(36, 88, 95, 52, 62, 64, 13, 105, 21, 80, 28, 17, 44, 73, 10), 157
                    ) to it.message.toString(),
                    StringDecoder.decodeBytes(
                        byteArrayOf(
                            62, 110, 30, 33, 1, 80, 46, 117, 35, 82, 62
                        ), 156
                    ) to StringDecoder.decodeBytes(
                        byteArrayOf(
                            60, 66, 69, 112, 21, 34, 30, 13, 8, 4, 2, 103, 95, 25, 17, 95, 41, 26
                        ), 172
                    )
                )
            )

            // An ApiException returns false at once and leaves the stored flag unchanged. Any
            // other exception is logged and falls through to the fallback path at the end, which
            // writes 0 and may schedule a retry.
            when (it) {
                is ApiException -> {
                    // Only postEvents passes true, so a failure there arms the backoff timer.
                    if (scheduleRetry) {
                        retryScheduler.scheduleNext()
                    }
                    AdStatLogger.warn(
                        LogConfig,
                        StringDecrypt.decrypt2(byteArrayOf(29, 122, 31, 111, 37, 21, 56, 16), 63),
                        StringDecrypt.decrypt2(
                            byteArrayOf(61, 24, 7, 52, 36, 57, 2, 39, 36, 85, 62, 31, 97, 123), 79
                        ) +
                                item +
                                "]"
                    )
                    return false
                }


                else -> {
                    LogConfig.error(
                        StringDecoder.decodeBytes(byteArrayOf(8, 9, 29, 52), 186),
                        StringDecoder.decodeBytes(
                            byteArrayOf(104, 3, 99, 36, 18, 46, 0, 19, 82, 25, 3, 127, 77, 73), 13
                        ) +
                                item +
                                "]",
                        it
                    )
                }
            }
        }
        // On success the item is marked reported, the TelemetryHelper integer setting goes up by
        // one, and any pending backoff is cancelled.
        return runCatching.getOrNull()?.let {

            key.setStoredValue(10)


            val tagHelper = TelemetryHelper.instance
            // This is a read-then-write, not an atomic increment. Within this object it runs only
            // under eventMutex.
            tagHelper.setIntSetting(tagHelper.readIntSetting() + 1)
            AdStatLogger.info(
                LogConfig,
                StringDecoder.decodeBytes(
                    byteArrayOf(4, 26, 8, 116, 20, 120, 105, 82, 104, 16, 0, 80, 4, 9), 44
                ),
                StringDecrypt.decrypt2(byteArrayOf(97, 124, 26, 91, 13, 42, 51, 2, 3, 43, 124), 27) +
                        item +
                        "]"
            )

            EventDispatcher.AnalyticsTracker.getInstance().trackEvent(
                StringDecoder.decodeBytes(
                    byteArrayOf(31, 90, 88, 120, 23, 105, 34, 47, 39, 53, 46, 47, 66, 97, 62, 8, 22, 5, 26, 117, 15, 41, 23, 124, 51, 79, 19, 60, 21, 24, 103, 98, 53, 70, 10, 60, 27, 19),
                    2
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(6, 113, 122, 68, 29, 89, 38, 18, 53, 87, 85, 57, 17, 124, 52, 25, 61, 91, 33, 116, 98, 92), 76
                ),
                StringDecrypt.decrypt2(byteArrayOf(6, 22, 116, 98, 110, 22, 98, 14, 10), 145),
                mapOf(
                    StringDecoder.decodeBytes(
                        byteArrayOf(81, 6, 102, 27, 68, 76, 83, 56, 104), 239
                    ) to item.spaceId,
                    StringDecrypt.decrypt2(
                        byteArrayOf(29, 92, 109, 18, 81, 49, 92, 90, 68, 32, 15, 51, 75, 10, 19), 106
                    ) to eventType,
                    StringDecrypt.decrypt2(
                        byteArrayOf(7, 57, 30, 68, 66), 56
                    ) to StringDecoder.decodeBytes(byteArrayOf(41, 3, 38, 30, 53, 85, 26, 4, 57), 189),
                    StringDecrypt.decrypt2(byteArrayOf(98, 116, 28, 6, 0, 105), 132) to StringDecoder.decodeBytes(
                        byteArrayOf(
                            77, 120, 62, 92, 117, 74, 52, 51, 98, 43
                        ), 17
                    )
                )
            )

            retryScheduler.reset()
            true
        } ?: run {

            // Clears the reported flag so a later attempt will post again.
            key.setStoredValue(0)

            if (scheduleRetry) {
                retryScheduler.scheduleNext()
            }
            false
        }
    }


    /**
     * A read-only check using the same key rule as sendEvent. It returns true only when the stored
     * value is exactly 10.
     */
    fun isSent(item: SpaceConfig, event: String?): Boolean {
        val eventType = if (event.isNullOrEmpty()) {
            item.aimType
        } else {
            "${item.aimType}:${event}"

        }

        val key = TelemetryHelper.instance.createEndpoint(item.spaceId, eventType)
        if (key.getStoredValue() == 10) {
            AdStatLogger.info(
                LogConfig,
                StringDecrypt.decrypt2(byteArrayOf(35, 37, 57, 127, 85, 74, 8), 47),
                StringDecoder.decodeBytes(
                    byteArrayOf(
                        55, 98, 78, 56, 9, 12, 81, 111, 37, 31, 58, 18, 15, 79, 66, 38, 76, 124
                    ), 120
                ) + item + "]"
            )
            return true
        }
        return false
    }


    fun removeFilter(f: ResultFactory): Boolean = filters.remove(f)

    /**
     * addIfAbsent keeps a filter from being registered twice, so each filter is consulted at most
     * once per event.
     */
    fun addFilter(f: ResultFactory): Boolean = filters.addIfAbsent(f)

    fun stopRefresh() = refresher.start()

    /**
     * Subscribers receive the same Results that refreshStrategy emits into strategyCache.
     */
    fun observeStrategies(): Flow<List<SpaceConfig>> = strategyCache.stateHolder().flow()

    /**
     * True from a scheduleNext call until the delayed run fires or reset is called.
     */
    fun isRetryActive(): Boolean = retryScheduler.isRunning()

    /**
     * Returns -1 when the key has never been written.
     */
    fun getAttemptCount(): Int = CacheStore.preferences().getInt(attemptCountKey, -1)

    /**
     * A non-forced refresh uses the unexpired local JSON. A forced refresh, or a local list that
     * is empty or expired, goes to the network. A network failure emits an empty list wrapped as
     * success, so observers see an empty list, not an error. This function does not write the
     * fetched strategies back to local storage.
     */
    fun refreshStrategy(force: Boolean) {
        scope.launch {
            strategyMutex.withLock {
                // 非强制刷新时优先使用未过期的本地缓存
                val cached = if (force) emptyList() else fetchStrategies()
                val strategies = cached.ifEmpty {
                    runCatching {
                        CellInfoConverter.convert(
                            api.fetchStrategy(SessionManager.lazyInstance.currentUrl).first()
                        )
                    }.getOrDefault(emptyList())
                }
                strategyCache.emit(Result.success(strategies))
            }
        }
    }


    /**
     * Bindings are sent one at a time in list order. A failure does not stop the rest, and each
     * failure may reschedule the backoff timer.
     */
    fun postEvents(bindings: List<PrecacheBinding>) {
        scope.launch {
            eventMutex.withLock {
                bindings.forEach { binding ->
                    sendEvent(binding.config, binding.event, true)
                }
            }
        }
    }

    /**
     * Retrofit interface whose Flow return types need a call adapter that can produce Flow.
     * fetchStrategy puts the uid into the URL path, and postEvent sends the payload as the request
     * body.
     */
    interface PostbackApi {
        @GET("/attribution-api/postback/v2/strategy/{uid}")
        fun fetchStrategy(
            @Path("uid") uid: String
        ): Flow<StrategyConfig>

        @POST("/attribution-api/postback/v2/event")
        fun postEvent(@Body payload: ClickEventPayload): Flow<ApiResponse>
    }

    private val retryScheduler = BackoffRunner()

    /**
     * Posts itself to the main looper after a delay taken from the delays table. Each scheduleNext
     * moves one step along the table, and reset returns to the first entry.
     */
    class BackoffRunner : Runnable {
        private val delays = longArrayOf()
        // run() therefore always runs on the main thread.
        private val handler = Handler(Looper.getMainLooper())
        private var index = 0
        private val running = AtomicBoolean()

        fun isRunning() = running.get()

        // scheduleNext and reset are synchronized together, so index updates and callback changes
        // from different threads do not interleave.
        @Synchronized
        fun scheduleNext() {
            // Removing any earlier post first keeps at most one pending run.
            handler.removeCallbacks(this)
            // Clamping makes the last delay repeat once the table is used up. With three delays,
            // the fourth and later calls all use delays[2].
            if (index >= delays.size) index = delays.size - 1
            if (index < 0) index = 0
            val delay = delays[index]

            AdStatLogger.debug(
                LogConfig, StringDecoder.decodeBytes(
                    byteArrayOf(
                        84,
                        3,
                        61,
                        52,
                        6,
                        24,
                        6,
                        32,
                        89,
                        30,
                        27,
                        11,
                        84,
                        11
                    ), 172
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(
                        72, 7, 94, 56, 5, 106, 22, 14, 95, 112
                    ), 84
                ) + delay / 1000 +
                        StringDecoder.decodeBytes(byteArrayOf(69, 67, 66, 121, 3), 193)
            )
            handler.postDelayed(this, delay)
            // The index moves only after posting, so the next failure waits the following, longer
            // entry.
            index++

            running.compareAndSet(false, true)
        }

        // Called after a successful post. It cancels the pending run and restarts the schedule at
        // the first delay.
        @Synchronized
        fun reset() {
            handler.removeCallbacks(this)
            index = 0
            running.compareAndSet(true, false)
        }

        override fun run() {

            // The flag is cleared before the batch is enqueued, so isRetryActive reports false
            // once the delay has elapsed.
            running.compareAndSet(true, false)

            MessageHub.enqueue(
                EventBatch(
                    StringDecrypt.decrypt2(
                        byteArrayOf(
                            60, 75, 118, 63, 125, 88, 119, 71, 78, 58, 95, 16, 122, 73, 33, 24, 37
                        ), 101
                    )
                )
            )
        }
    }

    /**
     * Keeps strategies refreshed every 30 minutes on the main looper. start sets the first delay
     * from the last stored refresh time, and run then re-posts itself at the full interval.
     */
    class PeriodicRefresher : Runnable {
        private val intervals = longArrayOf(
            30 * 60 * 1000L
        )
        private val handler = Handler(Looper.getMainLooper())

        fun start() {
            scope.launch {
                val currentTime = System.currentTimeMillis()
                val lastRefreshTime =
                    KvRepository.instance.getLong(StringDecoder.decodeBytes(byteArrayOf(99, 31), 6))
                // For example, a stored time 10 minutes ago leaves 20 minutes to wait. A stored
                // time 40 minutes ago gives a negative value, which the floor raises to 1500 ms.
                val elapsedSinceLastRefresh = abs(currentTime - lastRefreshTime)
                val remainingTime =
                    (intervals[0] - elapsedSinceLastRefresh).coerceAtLeast(1500L)
                handler.postDelayed(this@PeriodicRefresher, remainingTime)
            }
        }

        override fun run() {
            // Clears any other pending post of this runnable before posting the next one.
            handler.removeCallbacks(this)
            // A non-forced refresh, so a local copy younger than 24 hours is reused instead of
            // fetched.
            refreshStrategy(false)
            handler.postDelayed(this, intervals[0])
        }

        /**
         * Removes pending posts. A refresh that is already running is not affected.
         */
        fun cancel() {
            handler.removeCallbacks(this)
        }
    }

    /**
     * A function object that builds the PageApi service through ApiClient.instance.createService,
     * using the SessionManager status message and a converter configurer.
     */
    object ApiCacheFactory : () -> PageApi {
        override fun invoke(): PageApi {
            val client = ApiClient.instance
            return client.createService(
                SessionManager.lazyInstance().statusMessage(),
                PageApi::class.java,
                client.createConverterConfigurer(200)
            )
        }
    }

    /**
     * Runs syncOne for each binding's record while holding mutex. try/finally releases the lock
     * even if syncOne throws or the coroutine is cancelled.
     */
    suspend fun syncBatch(embeddings: List<PrecacheBinding>) {
        mutex.lock()
        try {
            // Counts syncOne calls that returned false across all bindings and item names.
            var skipped = 0
            for (batch in embeddings) {
                val card = batch.record
                val rule = batch.fallbackRule
                // Only a rule of the expected kind carries a list of item names
                val list = if (rule != null && rule.name == StringDecoder.decodeBytes(
                        obj = byteArrayOf(),
                        i = 175
                    )
                ) {
                    // Data that is not a List becomes null, so the binding is handled as a single
                    // call without an item name.
                    rule.data as? List<*>
                } else {
                    null
                }
                if (list == null || list.isEmpty()) {
                    val instance = syncOne(card, null, force = false)
                    if (!instance) skipped++
                } else {
                    // Each element is cast to String, so a list holding anything else throws here.
                    // The finally block still unlocks the mutex.
                    for (name in list) {
                        val instance2 = syncOne(
                            aimCard = card, itemName = name as String,
                            force = false
                        )
                        if (!instance2) skipped++
                    }
                }
            }
            // The flush runs once per batch and only if at least one sync returned false. For
            // example, three names with one failure give skipped = 1, so it flushes.
            if (skipped > 0) {
                cacheManager().flush()
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Maps a SpaceConfig to its aimType, for use wherever a (SpaceConfig) -> CharSequence function
     * is expected.
     */
    object ItemNameSelector : (SpaceConfig) -> CharSequence {
        override fun invoke(spaceConfig: SpaceConfig): CharSequence {
            return spaceConfig.aimType
        }
    }

    object SyncErrorHandler {
        /**
         * Logs the throwable as a warning through SettingsStore, then tracks an event whose extras
         * include the throwable's message.
         */
        suspend fun handle(throwable: Throwable) {
            SettingsStore.instance.warn(
                tag = StringDecrypt.decrypt2(byteArrayOf(), 38),
                msg = StringDecrypt.decrypt2(byteArrayOf(), 132),
                tr = throwable
            )
            EventDispatcher.instance().track(
                scope = StringDecrypt.decrypt2(byteArrayOf(), 67),
                value = StringDecrypt.decrypt2(byteArrayOf(), 179),
                subKey = StringDecrypt.decrypt2(byteArrayOf(), 192),
                extras = mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 48) to
                            StringDecoder.decodeBytes(byteArrayOf(), 18),
                    StringDecoder.decodeBytes(byteArrayOf(), 88) to
                            throwable.message.toString(),
                    StringDecoder.decodeBytes(byteArrayOf(), 78)
                            to StringDecoder.decodeBytes(byteArrayOf(), 6),
                )
            )
        }
    }
}
