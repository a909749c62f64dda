package ads.lifecycle

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The show-an-ad facade (job 2), called as the counter screen calls it: AdManager finds the ad bridge that DRouter
 * registers, which loads the placement, shows it in the screen and reports it closed when the screen ends.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun interstitialShowsInTheScreenAndClosesWithIt() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val events = mutableListOf<String>()
        AdManager.loadInterstitial(AdManager.adUnitId, "counter", ActivityHolder(screen.get()), null, object : AdCallback {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdError(errorCode: Int, errorMessage: String) { events += "error $errorCode" }
        })
        assertEquals(listOf("loaded"), events)

        screen.destroy()
        assertEquals(listOf("loaded", "closed"), events)
    }
}
