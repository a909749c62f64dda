/*
 * Registers PrefsProvider under its authority in Robolectric and inserts two values through a
 * batch path. It reads each value back through a path named after its key, using
 * PrefsProvider.readString, whose default covers a key that was never written.
 */
package app.prefs.provider

import android.content.ContentValues
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsProviderTest {

    // Another process writes values through the provider and reads them back by key, as PrefsEditor and PrefsReader do.
    @Test
    fun answersValuesByKey() {
        // setupContentProvider binds the provider to this authority, so the resolver below reaches
        // it.
        Robolectric.setupContentProvider(PrefsProvider::class.java, "android.mhlife.bigver.prefs")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val root = Uri.parse("content://android.mhlife.bigver.prefs")

        // One insert on the batch path carries both keys in a single ContentValues.
        resolver.insert(root.buildUpon().appendPath("batch").build(),
                ContentValues().apply { put("city", "Hangzhou"); put("count", 3) })

        assertEquals("Hangzhou", PrefsProvider.readString(resolver.query(root.buildUpon().appendPath("city").build(), null, null, null, null), "none"))
        // count was put as the Int 3 but reads back as the string "3".
        assertEquals("3", PrefsProvider.readString(resolver.query(root.buildUpon().appendPath("count").build(), null, null, null, null), "none"))
        // A key never written yields the default "none" passed to readString.
        assertEquals("none", PrefsProvider.readString(resolver.query(root.buildUpon().appendPath("missing").build(), null, null, null, null), "none"))
    }
}
