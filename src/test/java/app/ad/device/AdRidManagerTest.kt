package app.ad.device

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.tencent.mmkv.MMKV
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Placement config (job 1): the placement ids are fetched only with the user's consent; without it nothing is
 * fetched or kept, and a placement lookup through the manager's config source fails.
 */
@RunWith(RobolectricTestRunner::class)
class AdRidManagerTest {
    @Test
    fun withoutConsentNothingIsFetchedAndALookupFails() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val manager = AdRidManager { false }
        val error = runCatching {
            runBlocking { manager.getConfigSource().findPages(AdReport().apply { spaceId = "home" }).first() }
        }.exceptionOrNull()

        assertTrue(error is IllegalStateException)
        assertNull(manager.getCachedConfig())
        // no request was tried: a tried one fails here (its address is hidden) and logs the failure as an error
        assertTrue(ShadowLog.getLogs().none { it.type == Log.ERROR })
    }
}
