package app.cache.db

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvStore2Test {

    // The app's preference store (started with the app): booleans are kept as 1/0, objects as their JSON.
    @Test
    fun keepsBooleansAsIntsAndObjectsAsJson() {
        KvStore2.putBoolean("agreed", true)
        assertTrue(KvStore2.getBoolean("agreed"))
        assertEquals(1, KvStore2.getInt3("agreed"))

        assertEquals("{\"city\":\"Hangzhou\"}", KvStore2.putValue("place", mapOf("city" to "Hangzhou")))
        assertEquals("{\"city\":\"Hangzhou\"}", KvStore2.getString3("place"))
        assertEquals("plain", KvStore2.putValue("word", "plain"))
        assertEquals("plain", KvStore2.getString3("word"))
    }
}
