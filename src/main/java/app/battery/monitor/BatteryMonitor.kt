/*
 * Keeps a rolling log of battery-level samples and measures how far the level has fallen within
 * the last 30 minutes. checkAndClear calls queryBatteryDrop, which stores the current sample,
 * deletes old ones and returns the highest kept level minus the current level. A drop of 10 or
 * more is published as text through getResult(), and the log is then wiped. createSection and
 * createDescriptor supply the task list and display data for this navigation item.
 */
package app.battery.monitor

import android.mhlife.bigver.R
import androidx.fragment.app.Fragment
import app.ads.util.ShellController
import app.base.AppHolder
import app.common.notice.ProcessCleaner
import app.download.model.ResultCallback2
import app.fragment.registry.NavigationItem
import app.launch.DebugLog
import app.model2.BatteryRecord
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task
import app.result.page.ResultPage
import app.text.decrypt.StringDecrypt
import com.app.database.BatteryDatabase
import com.codec.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 记录电量并计算时间窗口内的电量下降
class BatteryMonitor : NavigationItem() {

    /**
     * The first access also triggers databaseLazy, because this initializer reads database.
     */
    private val batteryDaoLazy by lazy { database.batteryDao() }

    private val databaseLazy by lazy { BatteryDatabase.getInstance(AppHolder.instance.getApplication()) }

    /**
     * 1,800,000 ms fits easily in an Int and is widened to Long when subtracted from the current
     * time.
     */
    private val windowMillis = 30 * 60 * 1000 // 30分钟

    private val batteryDao get() = batteryDaoLazy
    private val database get() = databaseLazy


    override suspend fun checkAndClear(o: Any?): Boolean {
        val dropAmount = queryBatteryDrop()

        // The -1 "no data" result also lands here, as does a negative value when the level has
        // risen.
        return if (dropAmount < 10) {
            DebugLog.namespaceUri
                .logMessage(StringDecrypt.decrypt2(byteArrayOf(), 59))
            false
        } else {
            getResult().setValue(dropAmount.toString())
            // Wiping the log makes the next measurement start from fresh samples, so one drop is
            // not reported twice.
            batteryDao.deleteAll()
            true
        }
    }

    suspend fun queryBatteryDrop(): Int {
        val currentLevel = ShellController.getBatteryLevel()
        val currentTime = System.currentTimeMillis()
        val thirtyMinutesAgo = currentTime - windowMillis

        // Level and time are read before switching to IO, so the stored sample matches the value
        // being compared.
        return withContext(Dispatchers.IO) {
            // 插入当前记录
            batteryDao.insert(BatteryRecord().apply {
                time = currentTime
                level = currentLevel
            })

            // 清理过期的记录
            val oldRecords = batteryDao.getOlderThan(thirtyMinutesAgo)
            oldRecords.forEach { batteryDao.delete(it) }

            // 在剩余记录中找到电量最高的点
            val allRecords = batteryDao.getAll()
            if (allRecords.isNullOrEmpty()) return@withContext -1

            val maxRecord = allRecords.maxByOrNull { it.level } ?: return@withContext -1
            maxRecord.level - currentLevel
        }
    }

    override fun createSection(): Section {
        val titleBytes = byteArrayOf()
        val list = ArrayList<Task>()
        // Clears the stored samples and reports success.
        list.add(
            Task(
                StringDecrypt.decrypt2(byteArrayOf(), 126),
                { batteryDao.deleteAll(); true })
        )

        list.add(
            Task(
                StringDecrypt.decrypt2(byteArrayOf(), 196),
                { ProcessCleaner.killAllBackgroundProcesses(); delay(700); true }
            )
        )

        list.add(
            Task(
                StringDecrypt.decrypt2(byteArrayOf(), 162),
                { delay(700); true }
            )
        )


        return Section(StringDecoder.decodeBytes(titleBytes, 11), (""), list)
    }

    override fun createResultFragment(callback: ResultCallback2<Fragment, Boolean, Boolean>): Fragment =
        ResultPage.newInstance { fragment, success, _ ->
            callback.onResult(fragment, success, false)
            Unit
        }

    override fun getIconRes(): Int = R.drawable.u58

    override fun getSecondaryIconRes(): Int = R.drawable.bvq

    override fun createDescriptor(): ItemDescriptor = ItemDescriptor(
        8,
        StringDecoder.decodeBytes(
            byteArrayOf(), 97
        ),
        StringDecoder.decodeBytes(
            byteArrayOf(), 64
        ),
        (""),
        StringDecrypt.decrypt2(
            byteArrayOf(), 120
        ),
        StringDecoder.decodeBytes(
            byteArrayOf(), 165
        ),
        StringDecoder.decodeBytes(
            byteArrayOf(), 129
        ),
        StringDecrypt.decrypt2(
            byteArrayOf(), 229
        ),
        StringDecoder.decodeBytes(
            byteArrayOf(), 82
        )
    ).apply {
        setOrder(23)
        setSubtitle((""))
        setDescription(
            StringDecrypt.decrypt2(
                byteArrayOf(), 231
            )
        )
    }
}
