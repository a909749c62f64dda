package app.feature.core

import app.feature.mapper.ApplicationInitializer
import app.support.UsageTracker
import com.didi.drouter.api.DRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (`com.shell.AppInitializer.onInitSdk`) runs DRouter's ApplicationInitializer services: this one
 * starts the ad SDK layer and counts the day's first launch, which the usage record then holds.
 */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    @Test
    fun theStartRunsTheStepAndCountsTheLaunch() {
        assertTrue(DRouter.build(ApplicationInitializer::class.java).getAllService().any { it is AppInitializer })
        val record = UsageTracker.loadRecord()
        assertEquals(1, record?.count)
    }
}
