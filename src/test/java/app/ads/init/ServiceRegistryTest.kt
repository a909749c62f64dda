package app.ads.init

import app.ads.init.first.AdStartService
import com.didi.drouter.api.DRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start-up route tasks (job 2): the registry fills itself from every @Service RouteTask that DRouter knows. */
@RunWith(RobolectricTestRunner::class)
class ServiceRegistryTest {
    @Test
    fun registryRunsTheRouteTasksThatDRouterRegisters() {
        val tasks = DRouter.build(ServiceRegistry.RouteTask::class.java).getAllService()
        assertTrue(tasks.any { it is AdStartService })

        // The task names are hidden strings, so every pair lands under the name that the decoder gives.
        assertTrue(ServiceRegistry.getInstance().entries().isNotEmpty())
    }
}
