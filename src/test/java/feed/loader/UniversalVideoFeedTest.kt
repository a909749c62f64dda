package feed.loader

import ad.codeid.AdCodeIdProvider
import app.profile.model.FeedItem
import app.profile.model.UserProfile
import app.sdk.init.AppContextHolder
import com.bytedance.sdk.dp.DPComponentPosition
import com.bytedance.sdk.dp.DPWidgetUniversalParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.bytedance.sdk.dp.act.DPDrawPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The content feed's draw-play widget (job 9): the universal-video load (the SDK factory's, through LoaderFactory) runs
 * through DrawFeedWidget and its FeedLoader; an item of the widget opens the draw page with the draw slot's ad code ids.
 */
@RunWith(RobolectricTestRunner::class)
class UniversalVideoFeedTest {
    @Test
    fun offlineLoadFailsToTheCallbackAndTheListener() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        val params = DPWidgetUniversalParams().apply {
            mListener = object : IDPDrawListener() {
                override fun onDPRequestStart(map: Map<String, Any>?) { events += "start" }
                override fun onDPRequestFail(code: Int, msg: String?, map: Map<String, Any>?) { events += "fail $code" }
            }
        }
        LoaderFactory.create().loadFeed(params, object : IDPWidgetFactory.Callback {
            override fun onSuccess(element: IDPElement?) { events += "widget" }
            override fun onError(code: Int, msg: String?) { events += "error $code" }
        })
        // no active network: the request ends at once with the SDK's "no network" code
        assertEquals(listOf("start", "error -4", "fail -4"), events)
    }

    @Test
    fun itemOpensTheDrawPageWithTheDrawSlotIds() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        AdCodeIdProvider.getInstance().setProfile(UserProfile().apply { phoneNumber = "draw-code"; departmentName = "draw-native" })
        val widget = DrawFeedWidget("scene", DPWidgetUniversalParams().apply { mScene = "home"; mComponentPosition = DPComponentPosition.HOME }, null)
        widget.setFeedItems(listOf(FeedItem().apply { id = 7L }))

        widget.apiDatas[0].enterDetail()

        val launch = DPDrawPlayActivity.pending
        assertEquals(DPDrawPlayActivity.FROM_UNIVERSAL, launch.from)
        assertEquals(listOf("draw-code", "draw-native", "home"), listOf(launch.codeId, launch.nativeCodeId, launch.scene))
    }
}
