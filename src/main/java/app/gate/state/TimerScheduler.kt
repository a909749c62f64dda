package app.gate.state

import com.text.decoder.StringDecoder
import app.cache.db.KvStore2
import app.text.util.JsonUtils
import app.log2.Logger2
import app.telvezo.EventTracker
import app.sdk.core.runtime.user.state.InstallState
import app.init.config.ActivityTracker
import app.work.task.TaskWorker
import app.text.decrypt.StringDecrypt

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimerScheduler {
    @JvmField
    val channelId = StringDecoder.decodeBytes(byteArrayOf(), 68)
    private val minuteLabel = StringDecrypt.decrypt2(byteArrayOf(), 27)
    private val hourLabel = StringDecrypt.decrypt2(byteArrayOf(), 239)

    class Alert(var text: String, var repeat: Boolean = ActivityTracker.instance.isInForeground)

    fun initialize() {
        ActivityTracker.instance.foreground.observeForever { state ->
            onStateChanged(state)
        }
        startTimer()
        scheduleNextSession()
        scheduleMinuteAlerts(false)
        resetIfNewDay(false)
    }

    private fun getElapsedTime(): Long {
        val startTime = getStartTime()
        return abs(System.currentTimeMillis() - startTime)
    }

    private fun getStartTime(): Long {
        return InstallState.installTime()
    }

    private fun onStateChanged(isForeground: Boolean) {
        if (isForeground) {
            scheduleMinuteAlerts(false)
            resetIfNewDay(false)
        }
    }

    private fun getNextMidnight(): Long {
        val kv = KvStore2
        var currentMidnight = kv.getLong2(StringDecoder.decodeBytes(byteArrayOf(), 225), 0)
        if (currentMidnight == 0L) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            currentMidnight = calendar.timeInMillis + TimeUnit.HOURS.toMillis(24)
            kv.putLong(StringDecoder.decodeBytes(byteArrayOf(), 57), currentMidnight)
        }
        return currentMidnight
    }

    fun scheduleNextSession() {
        val updateInterval = getUpdateInterval()
        if (updateInterval > 0) {
            Logger2.logLegacyError(StringDecrypt.decrypt2(byteArrayOf(), 75), StringDecrypt.decrypt2(byteArrayOf(), 100) + updateInterval)
            TaskWorker.schedule(AdHost::class.java, updateInterval)
        } else {
            Logger2.logLegacyDebugInfo(StringDecrypt.decrypt2(byteArrayOf(), 199), StringDecoder.decodeBytes(byteArrayOf(), 206))
        }
    }

    fun startTimer() {
        val nextIntervalDelay = getNextIntervalDelay()
        if (nextIntervalDelay >= 0) {
            Logger2.logLegacyError(StringDecrypt.decrypt2(byteArrayOf(), 162), StringDecoder.decodeBytes(byteArrayOf(), 66) + nextIntervalDelay)
            TaskWorker.schedule(AdTemplateView::class.java, nextIntervalDelay)
        } else {
            Logger2.logLegacyDebugInfo(StringDecrypt.decrypt2(byteArrayOf(), 26), StringDecoder.decodeBytes(byteArrayOf(), 178))
        }
    }

    private fun notifyThreshold(minutes: Long, isForeground: Boolean) {
        val thresholdKey = buildKey(minutes)
        val kv = KvStore2
        if (!kv.getBoolean(thresholdKey, false)) {
            val timeLabel = if (minutes >= 60) StringDecoder.decodeBytes(byteArrayOf(), 122) else StringDecrypt.decrypt2(byteArrayOf(), 219)
            EventTracker.trackEvent(StringDecrypt.decrypt2(byteArrayOf(), 121), hashMapOf(StringDecoder.decodeBytes(byteArrayOf(), 111) to minutes.toString(), StringDecoder.decodeBytes(byteArrayOf(), 61) to timeLabel))
            Logger2.logLegacyInfo(StringDecoder.decodeBytes(byteArrayOf(), 89), StringDecrypt.decrypt2(byteArrayOf(), 181) + minutes)
            kv.putBoolean(thresholdKey, true)
        } else {
            Logger2.logLegacyInfo(StringDecrypt.decrypt2(byteArrayOf(), 246), StringDecoder.decodeBytes(byteArrayOf(), 166) + minutes + StringDecrypt.decrypt2(byteArrayOf(), 17))
        }
    }

    private fun buildKey(minutes: Long): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 120) + minutes
    }

    /** Delay until the next 10-minute mark in the first hour, then until the next full hour. */
    fun getNextIntervalDelay(): Long {
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(getElapsedTime())
        return when {
            elapsedMinutes < 10 -> 0L
            elapsedMinutes <= 60 -> 10 - elapsedMinutes % 10
            else -> 60 - elapsedMinutes % 60
        }.let { TimeUnit.MINUTES.toMillis(it) }
    }

    fun resetIfNewDay(isForeground: Boolean) {
        if (System.currentTimeMillis() >= getNextMidnight()) {
            showAlert(StringDecoder.decodeBytes(byteArrayOf(), 133), isForeground)
        }
    }

    fun scheduleMinuteAlerts(isForeground: Boolean) {
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(getElapsedTime())
        Logger2.logLegacyInfo(StringDecrypt.decrypt2(byteArrayOf(), 239), StringDecrypt.decrypt2(byteArrayOf(), 113) + elapsedMinutes)
        val thresholds = listOf(0L, 10L, 20L, 30L, 40L, 50L, 60L)
        for (threshold in thresholds) {
            if (elapsedMinutes >= threshold) {
                notifyThreshold(threshold, isForeground)
            }
        }
        val excessMinutes = elapsedMinutes - 60
        val hoursElapsed = (excessMinutes.toInt()) / 60
        if (hoursElapsed < 1) {
            Logger2.logLegacyInfo(StringDecoder.decodeBytes(byteArrayOf(), 120), StringDecrypt.decrypt2(byteArrayOf(), 102))
            return
        }
        for (i in 1..hoursElapsed) {
            notifyThreshold(TimeUnit.HOURS.toMinutes(i + 1L), isForeground)
        }
    }

    /**
     * Sends the daily event once, after the stored midnight has passed.
     */
    fun resetDailyFlag() {
        val kv = KvStore2
        val resetFlagKey = StringDecoder.decodeBytes(byteArrayOf(), 36)
        val hasReset = kv.getBoolean(resetFlagKey, false)
        if (!hasReset && System.currentTimeMillis() >= getNextMidnight()) {
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 13))
            kv.putBoolean(StringDecoder.decodeBytes(byteArrayOf(), 76), true)
            Logger2.logLegacyInfo(StringDecrypt.decrypt2(byteArrayOf(), 16), StringDecrypt.decrypt2(byteArrayOf(), 84))
        }
    }

    /** Milliseconds until one second past the stored midnight, or -1 if the entry is already stored. */
    fun getUpdateInterval(): Long {
        return if (KvStore2.getString3(StringDecoder.decodeBytes(byteArrayOf(), 63)).isEmpty()) {
            val firstInstallTime = getStartTime()
            val midnightTimeStamp = getNextMidnight()
            val currentTime = System.currentTimeMillis()
            Logger2.logLegacyError(StringDecoder.decodeBytes(byteArrayOf(), 113), StringDecoder.decodeBytes(byteArrayOf(), 187) + midnightTimeStamp + StringDecoder.decodeBytes(byteArrayOf(), 122) + firstInstallTime + StringDecrypt.decrypt2(byteArrayOf(), 115) + currentTime)
            val updateInterval = currentTime - midnightTimeStamp
            if (updateInterval >= 0L) {
                1000L
            } else {
                abs(updateInterval) + 1000
            }
        } else {
            -1L
        }
    }

    private fun showAlert(text: String, isForeground: Boolean) {
        val kv = KvStore2
        if (kv.getString3(text).isEmpty()) {
            val alert = Alert(text)
            val json = JsonUtils.toJson9(alert)
            if (json != null) {
                kv.putString(text, json)
                EventTracker.sendRaw(text)
                Logger2.logLegacyError(StringDecoder.decodeBytes(byteArrayOf(), 136), StringDecrypt.decrypt2(byteArrayOf(), 112) + text + StringDecoder.decodeBytes(byteArrayOf(), 130) + alert.repeat + StringDecrypt.decrypt2(byteArrayOf(), 69) + isForeground)
            }
        }
    }
}
