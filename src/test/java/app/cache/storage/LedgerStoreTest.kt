package app.cache.storage

import app.model.state.LedgerEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class LedgerStoreTest {

    // Job 9: an entry added with its amount and category is listed (newest first) and counted in the total.
    @Test
    fun addedEntryIsListedWithTheTotal() {
        val parts = LedgerStore.todayParts
        LedgerStore.addEntry(LedgerEntry("food", BigDecimal("12.5"), 1000L, "12-18", "10:00", parts[0], parts[1]))
        LedgerStore.addEntry(LedgerEntry("bus", BigDecimal("3.0"), 2000L, "12-18", "11:00", parts[0], parts[1]))

        val listed = LedgerStore.entriesLiveData.value!!
        assertEquals(listOf("bus", "food"), listed.takeLast(2).map { it.category })
        assertEquals(0, BigDecimal("15.5").compareTo(LedgerStore.sumAmounts(listed.takeLast(2))))
        assertEquals(0, LedgerStore.sumAmounts(listed).compareTo(LedgerStore.sumAmountsAuto(listed)))
        assertTrue(LedgerStore.groupByCategory(listed)["food"]!!.isNotEmpty())
    }
}
