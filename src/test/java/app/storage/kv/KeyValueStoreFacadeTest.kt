package app.storage.kv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreFacadeTest {

    // The app initialises the multi-process store at start-up, then reads and writes it through the facade.
    @Test
    fun storesAndGivesBackValues() {
        KeyValueStoreFacade.initialize(RuntimeEnvironment.getApplication())
        val store = KeyValueStoreFacade.getShared()

        store.putString("city", "Hangzhou")
        store.putBoolean("granted", true)

        assertEquals("Hangzhou", store.getString("city", "none"))
        assertEquals("none", store.getString("missing", "none"))
        assertEquals("Hangzhou", MmkvStore().getString("city", "none"))
    }
}
