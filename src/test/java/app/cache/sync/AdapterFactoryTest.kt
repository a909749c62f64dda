package app.cache.sync

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterFactoryTest {

    // The attribution sink drops the suppressed categories and the events of an unnamed channel before anything
    // else; an event that it takes is logged (Logger2) before it goes on, and that log line ends it here: the
    // logger's property name is hidden (empty), which System.getProperty refuses.
    @Test
    fun dropsSuppressedAndUnnamedEventsAndEndsAtItsLogLine() {
        synchronized(AdSdkHelper.pending) { AdSdkHelper.pending.clear() }
        val sink = AdapterFactory.instance

        sink.track("feed", "", "show", mapOf("n" to 1))      // the hidden category names compare equal to ""
        sink.track(" ", "ad", "show", mapOf("n" to 1))
        assertTrue(AdSdkHelper.pending.isEmpty())

        assertThrows(IllegalArgumentException::class.java) { sink.track("feed", "ad", "show", mapOf("n" to 1)) }
        assertTrue(AdSdkHelper.pending.isEmpty())
    }
}
