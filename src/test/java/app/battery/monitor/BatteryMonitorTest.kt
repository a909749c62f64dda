package app.battery.monitor

import android.content.Intent
import android.os.BatteryManager
import app.base.AppHolder
import app.model2.BatteryRecord
import com.app.database.BatteryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {

    private val app get() = AppHolder.instance.getApplication()
    private val dao get() = BatteryDatabase.getInstance(app).batteryDao()

    @Before
    fun clear() = dao.deleteAll()

    private fun batteryAt(level: Int) {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
    }

    private fun reading(minutesAgo: Int, level: Int) = dao.insert(BatteryRecord().apply {
        time = System.currentTimeMillis() - minutesAgo * 60_000L
        this.level = level
    })

    // Job 4: the battery card measures the drop within the last 30 minutes from the stored readings, shows it and
    // starts over; its tasks then run (the readings go, the background processes are killed).
    @Test
    fun dropOfTenOrMoreWithinTheWindowMakesTheCardDue() = runBlocking {
        reading(45, 100) // outside the window: dropped, not counted
        reading(10, 80)
        batteryAt(60)
        val card = BatteryMonitor()

        assertTrue(card.check(null))
        assertEquals("20", card.getResult().value)
        assertTrue(dao.getAll().isEmpty())
        assertTrue(card.runTasks())
    }

    @Test
    fun smallDropIsNotDueAndKeepsTheReadings() = runBlocking {
        reading(45, 100)
        reading(5, 65)
        batteryAt(60)

        // Not due: the card logs so under the debug logger, whose tag is a hidden string (empty), which ends it there.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { BatteryMonitor().checkAndClear(null) } }
        assertEquals(listOf(65, 60), dao.getAll().map { it.level })
    }
}
