package ad.codeid

import app.net.response.ComponentMap
import app.sdk.init.AppContextHolder
import app.sdk.init.SdkConfig2
import com.bytedance.sdk.dp.DPWidgetDrawParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Ad code ids (job 4): the ids that the server gives for a city are kept, found again by the next start's manager,
 * and fill the content SDK's draw page.
 */
@RunWith(RobolectricTestRunner::class)
class AdCodeIdManagerTest {
    @Test
    fun keptCodeIdsFillTheDrawPageOnTheNextStart() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val fetched = ComponentMap().apply {
            data = JSONObject("""{"beijing":{"city":"beijing","phoneNumber":"901","departmentName":"902"}}""")
        }
        AdCodeIdManager.getInstance().persistMap(fetched)

        SdkConfig2.request = AdCodeIdManager().getProfile("beijing")
        val params = DPWidgetDrawParams()
        AdCodeIdApplier.applyToDraw(params)

        assertEquals("901", params.mAdCodeId)
        assertEquals("902", params.mNativeAdCodeId)
    }
}
