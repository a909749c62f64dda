/*
 * Keeps one shared table of timing records keyed by event name, each with two timestamps and a
 * reported flag. Callers get the singleton through getInstance, call markStart and then markFinish
 * for a name, and read the state with isRunning, isSettled or isCompleted. Every method goes
 * through getRecord, so even a query on an unknown name creates and stores an empty record. After
 * each update, markFinish passes the whole timer to AdInterruptManager.
 */
package app.ads.sdk.core.timer

import androidx.collection.ArrayMap
import app.session.AdInterruptManager
import com.b.x.StringDecoder

/**
 * 按事件名称记录各事件的两个时间点及是否上报.
 */
class EventTimer private constructor() {

    /**
     * The map is read and written only inside synchronized(records) in getRecord.
     */
    private val records = ArrayMap<String, TimerRecord>()

    data class TimerRecord(var name: String) {
        var isReported = false
        var startTime = 0L
        var endTime = 0L
        val duration: Long
            get() = startTime - endTime
        val isLegacy: Boolean
            get() = startTime > 0 && isReported

        // Records are equal by name alone; times and the flag are ignored.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimerRecord) return false
            if (name != other.name) return false
            return true
        }

        /**
         * 根据事件名称计算哈希
         * @return 哈希值
         */
        override fun hashCode(): Int {
            return name.hashCode()
        }

        /**
         * 返回记录的字符串表示
         * @return 字符串表示
         */
        override fun toString(): String {
            return StringDecoder.decodeBytes(byteArrayOf(), 182) + name + ")"
        }
    }

    /**
     * 标记事件开始
     */
    fun markStart(name: String) {
        // The start time goes into endTime, and duration and the queries read it there as the
        // start mark.
        getRecord(name).endTime = System.currentTimeMillis()
    }

    /**
     * 判断事件是否正在进行
     */
    fun isRunning(name: String) :Boolean {
        val record = getRecord(name) ?: return false
        // True once both marks are set and the finish was not reported.
        return record.endTime > 0 && record.startTime > 0 && !record.isReported
    }

    /**
     * 获取记录，不存在时创建
     * @param name 事件名称
     * @return 记录
     */
    fun getRecord(name: String): TimerRecord {
        return synchronized(records) {
            // Lookup and insert share one lock, so callers racing on the same name get the same
            // record.
            records[name] ?: TimerRecord(name).also { records.put(name, it) }
        }
    }

    /**
     * 标记事件完成
     * @param name 事件名称
     * @param isReported 是否上报
     */
    fun markFinish(name: String, isReported: Boolean) {
        val record = getRecord(name)
        record.startTime = System.currentTimeMillis()
        record.isReported = isReported
        AdInterruptManager.getInstance().postState(this)
    }

    /**
     * 已废弃，等同于 markFinish
     * @param name 事件名称
     * @param isReported 是否上报
     */
    @Deprecated("use mark start, mark finish")
    fun markLegacy(name: String, isReported: Boolean) {
        markFinish(name, isReported)
    }

    /**
     * 判断事件是否尚未开始，或已完成但未上报
     * @param name 事件名称
     * @return 判断结果
     */
    fun isSettled(name: String) = getRecord(name).let {
        // True before any markStart, or after a finish without reporting; a record that is started
        // but not finished gives false.
        it.endTime == 0L || (it.startTime > 0 && !it.isReported)
    }

    /**
     * 判断事件是否已完成并上报
     * @param name 事件名称
     * @return 判断结果
     */
    fun isCompleted(name: String) = getRecord(name).isLegacy

    companion object {
        private val instanceLazy = lazy { EventTimer() }

        @JvmStatic
        fun getInstance(): EventTimer {
            // Kotlin's lazy is synchronized by default, so every caller gets the same single
            // instance.
            return instanceLazy.value
        }
    }
}
