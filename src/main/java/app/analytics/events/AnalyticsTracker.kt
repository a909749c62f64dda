/*
 * Builds analytics parameter maps for ad lifecycle events and hands each one to
 * EventTracker.sendEvent under a pair of event identifiers. Each report that takes an AdController
 * casts it to AdHost, lets it seed the map through fillParams, and then adds one or more timing
 * values from timingStats plus fields specific to that report. Several entry points first call
 * isSessionReady; when the session is not at auth stage 0 they drop the event, and most of them
 * write a debug log instead. reportAdResult, reportBidResult, reportActiveTime,
 * reportFinishedDuration, reportWakeLag and reportBatch send without that check. The object keeps
 * no mutable state, so its methods need no particular call order.
 */
package app.analytics.events

import androidx.collection.ArrayMap
import ads.banner.presenter.AdHost
import ad.bid.config.AdLoadConfig
import ad.bid.config.AdSpaceConfig
import ad.bid.config.BidDetail
import ad.bid.config.BidFormatter
import app.ads.sdk.core.config.listener.AdController
import app.device.info2.SharedValue
import app.device.params.task.Task
import app.core.bootstrap.TaggedLogManager
import app.process.util.JsonUtils
import app.ads.sdk.core.timer.EventTimer
import app.session.SessionState
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * 广告事件上报 — ArrayMap
 */
object AnalyticsTracker {

    val retryBackoff = StringDecrypt.decrypt2(byteArrayOf(), 241)
    /**
     * Passed as the scene by reportBatch, so batch events take the generic branch of reportAdEvent
     * with no info entry.
     */
    val batchSize = StringDecoder.decodeBytes(byteArrayOf(), 136)
    /**
     * Scene value that reportAdEvent matches by string equality to pick its retry-count and label
     * branch; reportEnabled is the caller that passes it.
     */
    val platformName = StringDecrypt.decrypt2(byteArrayOf(), 27)
    /**
     * Scene passed to reportAdEvent by reportDataIndex.
     */
    val dataIndex = StringDecoder.decodeBytes(byteArrayOf(), 213)
    /**
     * Scene passed to reportAdEvent by reportPosition.
     */
    val position = StringDecrypt.decrypt2(byteArrayOf(), 108)
    val clickCount = StringDecoder.decodeBytes(byteArrayOf(), 120)
    val index = StringDecoder.decodeBytes(byteArrayOf(), 241)
    val deviceIdKey = StringDecrypt.decrypt2(byteArrayOf(), 40)
    val appVersionKey = StringDecrypt.decrypt2(byteArrayOf(), 51)
    val okCode = 0
    /**
     * reportAdResult and reportAdLoad compare their code argument with this value only when config
     * is null; any other code, such as unauthorizedCode, falls through to their last branch.
     */
    val badRequestCode = 400
    val unauthorizedCode = 401

    /**
     * The message is logged only while the session's debug flow is on. It is appended to a fixed
     * prefix and closed with "]", so callers pass just the reason text.
     */
    private fun logDebug(msg: String) {
        if (SessionState.instance().getDebugFlow()) {
            TaggedLogManager.beginMarker(
                SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 66) + msg + "]"
            )
        }
    }

    /**
     * 广告事件上报 — 通用
     *
     * @param il          广告控制器
     * @param scene       事件场景
     * @param info_source 附加信息, 为空时不上报
     */
    private fun reportAdEvent(il: AdController, scene: String, info_source: String = "") {
        // The cast throws ClassCastException for a controller that is not an AdHost, so every
        // caller must pass one. fillParams runs before the timing values are added, and ArrayMap
        // keeps one value per key, so any later put with an equal key replaces the controller's
        // entry.
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()
        il.fillParams(params)
        params[StringDecoder.decodeBytes(byteArrayOf(), 88)] = timing.remainingBudget
        params[StringDecoder.decodeBytes(byteArrayOf(), 39)] = timing.elapsed
        il.getState()
        // Scene is compared by string equality. platformName, passed by reportEnabled, adds a
        // fixed marker, the retry count as a string and the timing label, and ignores info_source.
        // Any other scene, for example position from reportPosition, records info_source only when
        // it is non-empty, then the scene itself and a fixed marker.
        when (scene) {
            platformName -> {
                params[StringDecoder.decodeBytes(byteArrayOf(), 196)] = StringDecoder.decodeBytes(byteArrayOf(), 52)
                params[StringDecoder.decodeBytes(byteArrayOf(), 120)] = timing.retryCount.toString()
                params[StringDecrypt.decrypt2(byteArrayOf(), 75)] = timing.label
            }
            else -> {
                if (info_source.isNotEmpty()) params[StringDecrypt.decrypt2(byteArrayOf(), 59)] = info_source
                params[StringDecrypt.decrypt2(byteArrayOf(), 138)] = scene
                params[StringDecrypt.decrypt2(byteArrayOf(), 39)] = StringDecrypt.decrypt2(byteArrayOf(), 146)
            }
        }
        // Every scene handled here is sent under the same identifier pair, so receivers tell them
        // apart only by the parameters added above.
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 68),
            StringDecoder.decodeBytes(byteArrayOf(), 176), params)
    }

    /**
     * 广告结果上报 — 成功 / 失败
     */
    fun reportAdResult(unit: String, config: AdSpaceConfig?, scene: String, code: Int, msg: String) {
        // Not gated by isSessionReady, so results are sent even before the session is ready.
        // Exactly one of three branches fills the detail fields. A non-null config wins whatever
        // the code. With no config, code 400 gets one marker plus msg, and any other code, for
        // example 401, gets a different marker plus msg. msg is therefore sent only when config is
        // null.
        val params = ArrayMap<String, Any?>()

        params[StringDecrypt.decrypt2(byteArrayOf(), 37)] = unit
        params[StringDecrypt.decrypt2(byteArrayOf(), 219)] = scene
        if (config != null) {
            params[StringDecoder.decodeBytes(byteArrayOf(), 122)] = config.spaceName
            params[StringDecrypt.decrypt2(byteArrayOf(), 232)] = BidFormatter.passThrough(config.adType)
            params[StringDecoder.decodeBytes(byteArrayOf(), 82)] = config.adModuleName
            params[StringDecrypt.decrypt2(byteArrayOf(), 142)] = BidFormatter.passThrough(config.adType)
            params[StringDecoder.decodeBytes(byteArrayOf(), 211)] = config.spaceRequestId
            // The whole config is serialized with toJson and sent next to its individual fields.
            params[StringDecrypt.decrypt2(byteArrayOf(), 10)] = config.toJson()
            params[StringDecrypt.decrypt2(byteArrayOf(), 166)] = StringDecrypt.decrypt2(byteArrayOf(), 53)
        } else if (code == badRequestCode) {
            params[StringDecrypt.decrypt2(byteArrayOf(), 187)] = StringDecoder.decodeBytes(byteArrayOf(), 186)
            params[StringDecoder.decodeBytes(byteArrayOf(), 70)] = msg
        } else {
            params[StringDecoder.decodeBytes(byteArrayOf(), 150)] = StringDecrypt.decrypt2(byteArrayOf(), 243)
            params[StringDecrypt.decrypt2(byteArrayOf(), 241)] = msg
        }

        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 125), StringDecrypt.decrypt2(byteArrayOf(), 85), params)
    }

    /**
     * 广告开始上报 — 附加信息为空 / 非空
     */
    fun reportAdStart(il: AdController, detail: String) {
        // Returns before touching the controller when the session is not ready, and writes no
        // debug log, unlike the other gated reports.
        if (!isSessionReady()) return
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()

        il.fillParams(params)
        params[StringDecrypt.decrypt2(byteArrayOf(), 213)] = timing.sessionKey
        // An empty detail sends a single fixed entry. A non-empty detail sends a marker plus the
        // detail text, so receivers can tell the two cases apart by key.
        if (detail.isEmpty()) {
            params[StringDecoder.decodeBytes(byteArrayOf(), 23)] = StringDecoder.decodeBytes(byteArrayOf(), 120)
        } else {
            params[StringDecoder.decodeBytes(byteArrayOf(), 140)] = StringDecrypt.decrypt2(byteArrayOf(), 159)
            params[StringDecoder.decodeBytes(byteArrayOf(), 15)] = detail
        }

        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 68), StringDecrypt.decrypt2(byteArrayOf(), 186), params)
    }

    /**
     * 广告位置上报
     */
    fun reportPosition(il: AdController, detail: String) {
        // Logs a reason and drops the event when the session is not ready. Otherwise it delegates
        // with position as the scene, so detail is recorded only if it is non-empty.
        if (!isSessionReady()) {
            logDebug(StringDecrypt.decrypt2(byteArrayOf(), 139))
            return
        }
        reportAdEvent(il, position, detail)
    }

    /**
     * 广告数据索引上报
     */
    fun reportDataIndex(il: AdController, detail: String) {
        // Same gate as reportPosition, delegating with dataIndex as the scene.
        if (!isSessionReady()) {
            logDebug(StringDecoder.decodeBytes(byteArrayOf(), 144))
            return
        }
        reportAdEvent(il, dataIndex, detail)
    }

    /**
     * 竞价结果上报 — task 为空时上报占位值
     */
    fun reportBidResult(
        placementId: String,
        requestId: String,
        bid: BidDetail,
        duration: Long,
        task: Task?,
        totalDuration: Long,
        result: String,
        status: Int,
        extra: String,
        source: String,
    ) {
        // Not session-gated. The currency goes through BidFormatter.passThrough under two keys,
        // and requestId is also written under two keys.
        val bidCurrency = bid.bidCurrency

        val params = ArrayMap<String, Any?>()
        params[StringDecrypt.decrypt2(byteArrayOf(), 245)] = placementId
        params[StringDecoder.decodeBytes(byteArrayOf(), 181)] = bid.bidLabel
        params[StringDecoder.decodeBytes(byteArrayOf(), 14)] =
            BidFormatter.passThrough(bidCurrency)
        params[StringDecrypt.decrypt2(byteArrayOf(), 63)] =
            BidFormatter.passThrough(bidCurrency)
        params[StringDecrypt.decrypt2(byteArrayOf(), 219)] = bid.getBidSummary()
        params[StringDecoder.decodeBytes(byteArrayOf(), 41)] = duration
        params[StringDecoder.decodeBytes(byteArrayOf(), 62)] = requestId
        params[StringDecrypt.decrypt2(byteArrayOf(), 45)] = requestId
        // With a task, its controller must be an AdHost, or the cast throws; it supplies the
        // request time, aid, code and retry count. Without a task, fixed placeholder strings and a
        // numeric 0 are sent instead.
        if (task != null) {
            val controller = task.controller
            controller as AdHost
            params[StringDecoder.decodeBytes(byteArrayOf(), 116)] = controller.adInfo().requestTime()
            params[StringDecoder.decodeBytes(byteArrayOf(), 251)] = controller.aid
            params[StringDecrypt.decrypt2(byteArrayOf(), 185)] = controller.adInfo().code
            params[StringDecrypt.decrypt2(byteArrayOf(), 199)] = controller.retryCount
        } else {
            params[StringDecrypt.decrypt2(byteArrayOf(), 166)] = StringDecoder.decodeBytes(byteArrayOf(), 242)
            params[StringDecoder.decodeBytes(byteArrayOf(), 182)] = StringDecoder.decodeBytes(byteArrayOf(), 67)
            params[StringDecrypt.decrypt2(byteArrayOf(), 3)] = StringDecoder.decodeBytes(byteArrayOf(), 15)
            params[StringDecoder.decodeBytes(byteArrayOf(), 55)] = 0
        }
        // These closing fields are written whether or not a task was given.
        params[StringDecoder.decodeBytes(byteArrayOf(), 111)] = totalDuration
        params[StringDecoder.decodeBytes(byteArrayOf(), 93)] = result
        params[StringDecrypt.decrypt2(byteArrayOf(), 255)] = status
        params[StringDecrypt.decrypt2(byteArrayOf(), 172)] = extra
        params[StringDecrypt.decrypt2(byteArrayOf(), 115)] = source

        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 175), StringDecoder.decodeBytes(byteArrayOf(), 199), params)
    }

    /**
     * 计时器状态上报 — 是否需要上报记为 1 / 0
     */
    fun reportTimerState(il: AdController) {
        // Gated with a debug log, like reportPosition.
        if (!isSessionReady()) {
            logDebug(StringDecrypt.decrypt2(byteArrayOf(), 229))
            return
        }
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()

        il.fillParams(params)
        params[StringDecoder.decodeBytes(byteArrayOf(), 3)] = timing.age
        // EventTimer is asked per slot key, and its answer is sent as 1 or 0 rather than as a
        // boolean.
        val shouldReport = EventTimer.instance.shouldReport(il.slotKey())
        params[StringDecoder.decodeBytes(byteArrayOf(), 225)] = if (shouldReport) 1 else 0

        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 84), StringDecrypt.decrypt2(byteArrayOf(), 40), params)
    }

    /**
     * 活跃时长上报 — 附加信息非空时一并上报
     */
    fun reportActiveTime(il: AdController, detail: String) {
        // Not gated. Sends the active duration; a non-empty detail is written under two keys, and
        // an empty one adds nothing.
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()
        il.fillParams(params)
        params[StringDecoder.decodeBytes(byteArrayOf(), 45)] = timing.activeDuration
        if (detail.isNotEmpty()) {
            params[StringDecrypt.decrypt2(byteArrayOf(), 131)] = detail
            params[StringDecoder.decodeBytes(byteArrayOf(), 144)] = detail
        }
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 248), StringDecoder.decodeBytes(byteArrayOf(), 174), params)
    }

    /**
     * 完成时长上报 — 附加信息非空时一并上报
     */
    fun reportFinishedDuration(il: AdController, detail: String) {
        // Same shape as reportActiveTime but carries the finished duration; no session check.
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()
        il.fillParams(params)
        params[StringDecrypt.decrypt2(byteArrayOf(), 109)] = timing.finishedDuration
        if (detail.isNotEmpty()) {
            params[StringDecoder.decodeBytes(byteArrayOf(), 254)] = detail
            params[StringDecrypt.decrypt2(byteArrayOf(), 233)] = detail
        }
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 107), StringDecoder.decodeBytes(byteArrayOf(), 227), params)
    }

    /**
     * 唤醒延迟上报 — 附加信息非空时一并上报
     */
    fun reportWakeLag(il: AdController, detail: String) {
        // Same shape as reportActiveTime but carries the wake lag; no session check.
        il as AdHost
        val timing = il.timingStats()
        val params = ArrayMap<String, Any?>()
        il.fillParams(params)
        params[StringDecoder.decodeBytes(byteArrayOf(), 141)] = timing.wakeLag
        if (detail.isNotEmpty()) {
            params[StringDecrypt.decrypt2(byteArrayOf(), 192)] = detail
            params[StringDecoder.decodeBytes(byteArrayOf(), 126)] = detail
        }
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 117), StringDecrypt.decrypt2(byteArrayOf(), 164), params)
    }

    /**
     * 广告加载上报 — 带广告位配置与加载配置
     */
    fun reportAdLoad(
        unit: String,
        config: AdSpaceConfig?,
        loadConfig: AdLoadConfig?,
        duration: Long,
        scene: String,
        code: Int,
        msg: String,
    ) {
        // Gated with a debug log before any map is built.
        if (!isSessionReady()) {
            logDebug(StringDecrypt.decrypt2(byteArrayOf(), 219))
            return
        }
        val params = ArrayMap<String, Any?>()
        params[StringDecrypt.decrypt2(byteArrayOf(), 231)] = unit
        params[StringDecoder.decodeBytes(byteArrayOf(), 216)] = duration
        params[StringDecrypt.decrypt2(byteArrayOf(), 213)] = scene
        // The config branches mirror reportAdResult, except that inside the config branch the
        // presence of loadConfig picks which marker is written.
        if (config != null) {
            params[StringDecrypt.decrypt2(byteArrayOf(), 123)] = config.spaceName
            params[StringDecrypt.decrypt2(byteArrayOf(), 63)] = BidFormatter.passThrough(config.adType)
            params[StringDecrypt.decrypt2(byteArrayOf(), 207)] = config.adModuleName
            params[StringDecoder.decodeBytes(byteArrayOf(), 252)] = config.spaceRequestId
            if (loadConfig != null) {
                params[StringDecrypt.decrypt2(byteArrayOf(), 142)] = StringDecoder.decodeBytes(byteArrayOf(), 30)
            } else {
                params[StringDecrypt.decrypt2(byteArrayOf(), 183)] = StringDecoder.decodeBytes(byteArrayOf(), 92)
            }
        } else if (code == badRequestCode) {
            params[StringDecrypt.decrypt2(byteArrayOf(), 174)] = StringDecrypt.decrypt2(byteArrayOf(), 17)
            params[StringDecrypt.decrypt2(byteArrayOf(), 63)] = msg
        } else {
            params[StringDecoder.decodeBytes(byteArrayOf(), 35)] = StringDecoder.decodeBytes(byteArrayOf(), 182)
            params[StringDecoder.decodeBytes(byteArrayOf(), 1)] = msg
        }
        // Load settings are added whenever loadConfig is non-null, separately from the config
        // branch. For example, a null config with code 400 and a non-null loadConfig sends the 400
        // marker and msg, plus the type, the settings and the price groups.
        if (loadConfig != null) {
            // The type goes through BidFormatter.format, and settings are sent as their toString
            // text.
            params[StringDecoder.decodeBytes(byteArrayOf(), 194)] = BidFormatter.format(loadConfig.type)
            params[StringDecoder.decodeBytes(byteArrayOf(), 192)] = loadConfig.settings.toString()
            val group = loadConfig.ridGroup
            // Rid-group fields are added only when the load config carries a group.
            if (group != null) {
                params[StringDecoder.decodeBytes(byteArrayOf(), 213)] = group.id
                params[StringDecoder.decodeBytes(byteArrayOf(), 160)] = group.name
                params[StringDecoder.decodeBytes(byteArrayOf(), 254)] = group.position
                params[StringDecrypt.decrypt2(byteArrayOf(), 47)] = group.data
            }
            // 价格分组为空或无法序列化时上报空串
            val priceGroupsJson = loadConfig.priceGroups?.let { JsonUtils.toJson(it) } ?: ""
            params[StringDecrypt.decrypt2(byteArrayOf(), 138)] = priceGroupsJson
        }
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 3), StringDecoder.decodeBytes(byteArrayOf(), 222), params)
    }

    /**
     * 会话状态为 0 时才允许上报
     */
    fun isSessionReady(): Boolean {
        // Read fresh from SessionState on every call, so a change in auth stage takes effect on
        // the next report without any reset here.
        return SessionState.instance().getAuthStage() == 0
    }

    /**
     * 分批上报
     */
    fun reportBatch(il: AdController) = reportAdEvent(il, batchSize, "")

    /**
     * 平台事件上报
     */
    fun reportEnabled(il: AdController) {
        // With the platformName scene, reportAdEvent ignores the empty info string, so this event
        // carries only the controller fields, the timing values and the retry-count branch.
        if (!isSessionReady()) {
            logDebug(StringDecrypt.decrypt2(byteArrayOf(), 230))
            return
        }
        reportAdEvent(il, platformName, "")
    }

}
