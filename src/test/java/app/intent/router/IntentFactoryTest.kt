package app.intent.router

import app.intent.api.IntentProvider
import com.didi.drouter.api.DRouter
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 3: the page intent for an id comes from the DRouter service IntentProvider (IntentFactory), which joins a
 * hidden prefix, the package name, a hidden part and the id into an address for UriRouterActivity; the prefix that
 * would give it its scheme is hidden (empty), so the address has none and no intent is made: the job ends there.
 */
@RunWith(RobolectricTestRunner::class)
class IntentFactoryTest {
    @Test
    fun theAddressWithoutItsHiddenSchemeMakesNoIntent() {
        DRouter.init(RuntimeEnvironment.getApplication())
        val provider = DRouter.build(IntentProvider::class.java).getService()

        assertTrue(provider is IntentFactory)
        assertNull(provider.createIntent(RuntimeEnvironment.getApplication(), 42))
    }
}
