package app.ad.device

import ad.request.model.ResultLoader
import android.util.Log
import app.session.AdInterruptManager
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
 * Placement config (job 1): the ad pages' AdTemplateView holds the placement-id manager, which fetches only when no
 * interrupt placement gives the config; with one, nothing is fetched or kept and a lookup through it fails.
 */
@RunWith(RobolectricTestRunner::class)
class AdRidManagerTest {
    @Test
    fun withAnInterruptPlacementNothingIsFetched() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AdInterruptManager.getInstance().placement = ResultLoader { null }
        val manager = AdTemplateView.adRidManager
        val error = runCatching {
            runBlocking { manager.getConfigSource().findPages(AdReport().apply { spaceId = "home" }).first() }
        }.exceptionOrNull()

        assertTrue(error is IllegalStateException)
        assertNull(manager.getCachedConfig())
        // no request was tried: a tried one fails here (its address is hidden) and logs the failure as an error
        assertTrue(ShadowLog.getLogs().none { it.type == Log.ERROR })
    }
}
