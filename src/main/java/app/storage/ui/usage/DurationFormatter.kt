/*
 * Turns a rate into readable time estimates for three fixed byte sizes and keeps a running highest
 * rate. Assigning unitDivisor stores it and runs updateLiveData, which compares it with a value
 * kept in KvStore2, records it when it is not lower, and publishes the larger of the two through
 * valueLiveData. The three public format methods divide their byte size by unitDivisor to get
 * whole seconds, and formatDuration then picks seconds, minutes, hours or days.
 */
package app.storage.ui.usage

import android.mhlife.bigver.R
import androidx.lifecycle.MutableLiveData
import app.cache.db.KvStore2
import app.feature.base.binding.BaseViewModel
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider

class DurationFormatter : BaseViewModel() {
    /**
     * Byte sizes are 2,097,152, 314,572,800 and 838,860,800; the largest still fits in an Int.
     */
    private val smallThreshold = (1024.0 * 1024 * 2).toInt()
    private val mediumThreshold = 1024 * 1024 * 2 * 150
    private val largeThreshold = 1024 * 1024 * 2 * 400

    //每秒钟多少字节
    var unitDivisor: Long = 0
        set(value) {
            // The setter runs on every assignment, even of an unchanged value, so each one also
            // reads storage and re-posts valueLiveData.
            field = value
            updateLiveData(value)
        }

    val valueLiveData = MutableLiveData<Long>()

    /**
     * 获取格式化的耗时
     *
     * @param seconds
     */
    private fun formatDuration(seconds: Long): String {
        // Integer division truncates each unit, e.g. 3,599 s gives 59 minutes and 86,399 s gives
        // 23 hours; anything under one second, negatives included, gets the fixed R.string.sqh
        // text.
        if (seconds < 1) {
            return ResourceProvider.getString(R.string.sqh)
        }

        val minutes = 60
        val hours = minutes * 60
        val days = hours * 24

        // 小于1分钟
        if (seconds / minutes < 1) {
            return ResourceProvider.getString(R.string.wb3).format(seconds)//秒
        }

        // 小于1小时
        if (seconds / hours < 1) {
            return ResourceProvider.getString(R.string.tzg).format(
                seconds / minutes
            )//分钟
        }

        // 小于1天
        if (seconds / days < 1) {
            return ResourceProvider.getString(R.string.xl6).format(seconds / hours)//小时
        }

        return ResourceProvider.getString(R.string.m1j).format(seconds / days)//天
    }


    private fun updateLiveData(value: Long) {
        // Defaults to 0 when nothing is stored; a tie also rewrites storage.
        val curPbs = KvStore2.getLong2(
            StringDecrypt.decrypt(byteArrayOf(), 106), 0L
        )
        var newPbs = curPbs
        if (curPbs <= value) {
            //纪录最高值
            KvStore2.putLong(StringDecrypt.decrypt(byteArrayOf(), 4), value)
            newPbs = value
        }

        // LiveData.setValue must run on the main thread, so unitDivisor must be assigned there.
        valueLiveData.value = newPbs
    }


    private fun formatPersonalBest(value: Long): String {
        // Guards the division below: a zero or negative rate yields the fixed R.string.fim text
        // instead of an estimate.
        if (unitDivisor <= 0) {
            return ResourceProvider.getString(R.string.fim)
        }

        // E.g. unitDivisor 1,048,576 turns the small size into 2 s and the medium size into 300 s,
        // shown as 5 minutes.
        return formatDuration(value / unitDivisor)
    }

    fun formatSmallThreshold(): String {
        return formatPersonalBest(smallThreshold.toLong())
    }

    fun formatLargeThreshold(): String {
        return formatPersonalBest(largeThreshold.toLong())
    }

    fun formatMediumThreshold(): String {
        return formatPersonalBest(mediumThreshold.toLong())
    }

    companion object {
        val index = StringDecrypt.decrypt(byteArrayOf(), 127)
    }
}
