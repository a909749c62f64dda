/*
 * Counts on how many distinct local days the app was launched: recordLaunch loads a JSON record of
 * last timestamp and count from the key-value store, bumps it at most once per day via isNewDay,
 * and writes it back.
 */
package app.support

import app.storage.kv.KeyValueStoreFacade
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder
import com.google.gson.Gson
import java.util.TimeZone

object UsageTracker {
    data class UsageRecord(
        var timestamp: Long, // 最后一次更新使用记录的时间戳
        var count: Int // 使用次数记录
    )

    /**
     * Resolved on first access to api, so loading this object does not touch
     * KeyValueStoreFacade.shared.
     */
    @JvmField
    val apiLazy = lazy { KeyValueStoreFacade.shared }

    init {
        // 类加载时解码一次，结果未使用
        StringDecrypt.decrypt2(byteArrayOf(), 211)
    }

    /** The form that AppInitializer calls (`UsageTracker.instance.recordLaunch()`): the object itself. */
    val instance: UsageTracker get() = this

    val api: KeyValueStoreFacade
        get() = apiLazy.value

    /**
     * 每个自然日最多累计一次使用次数
     */
    fun recordLaunch() {
        val record: UsageRecord? = loadRecord()
        // A missing or unparseable record both come back as null, so either starts over at count
        // 1.
        if (record == null) {
            saveRecord(UsageRecord(System.currentTimeMillis(), 1))
        } else {
            // Launches later on the same local day change nothing and are not saved.
            if (isNewDay(record.timestamp)) {
                record.timestamp = System.currentTimeMillis()
                record.count++
                saveRecord(record)
            }
        }
    }

    // 加载使用记录
    fun loadRecord(): UsageRecord? {
        val s = api.getString(StringDecoder.decodeBytes(byteArrayOf(), 15), "")
        // Gson returns null for the empty default string; malformed JSON is caught below.
        return try {
            Gson().fromJson(s, UsageRecord::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 检查是否是新的一天
    fun isNewDay(timestamp: Long): Boolean {
        //加上时区偏移，得到当地时区的时间戳（毫秒）
        val localTimestamp = timestamp + TimeZone.getDefault().rawOffset
        val ONE_DAY: Long = 24L * 60 * 60 * 1000
        // Example with a +8h offset: a record at local 23:00 gives mod 82,800,000, so the next
        // midnight is timestamp plus 3,600,000 ms.
        val mod = localTimestamp % ONE_DAY

        // 记录时间之后的下一个零点
        val tomorrowMidnight = timestamp + ONE_DAY - mod

        // 检查当前时间是否已经到达该零点
        return System.currentTimeMillis() >= tomorrowMidnight
    }

    // 保存使用记录
    fun saveRecord(record: UsageRecord) {

        val toJson = Gson().toJson(record)
        api.putString(StringDecrypt.decrypt2(byteArrayOf(), 170), toJson)
    }
}
