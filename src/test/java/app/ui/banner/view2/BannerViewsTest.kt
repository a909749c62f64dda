package app.ui.banner.view2

import android.content.Context
import android.mhlife.bigver.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.settings.model.PopupItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The result list's banner renderers (job 5): each inflates its own layout and fills it from the ad. */
@RunWith(RobolectricTestRunner::class)
class BannerViewsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun mediaBannerHoldsTheAdViewAndClosesThroughTheAd() {
        val adView = View(context)
        val ad = PopupItem(0, "Title", "Sub", adView, 1, null, "Open", "", null)
        var closed = false
        ad.clickListener = View.OnClickListener { closed = true }

        val root = MediaBannerView().createView(context, FrameLayout(context), ad)

        assertSame(root.findViewById<View>(R.id.ui_banner_media), adView.parent)
        assertEquals("Title", root.findViewById<TextView>(R.id.ui_banner_title).text.toString())
        assertEquals("Open", root.findViewById<TextView>(R.id.ui_banner_action).text.toString())
        root.findViewById<View>(R.id.ui_banner_close).performClick()
        assertTrue(closed)
    }

    @Test
    fun boundBannerLayoutsInflateThroughTheRegistry() {
        val ad = PopupItem(0, "Title", "Sub", View(context), 1, null, "Open", "", null)

        val a = app.ui.banner.BannerLayoutA().createView(context, FrameLayout(context), ad)
        assertEquals("Title", a.findViewById<TextView>(R.id.ui_gv8_title_text).text.toString())
        assertSame(a.findViewById<View>(R.id.ui_gv8_media_container), ad.anchorViewRef.parent)

        val action = app.banner.overlay.ActionBannerView().createView(context, FrameLayout(context), ad)
        assertEquals("Sub", action.findViewById<TextView>(R.id.ui_a43_desc_view).text.toString())
        assertEquals("Open", action.findViewById<TextView>(R.id.ui_a43_action_button_view).text.toString())
    }

    @Test
    fun compactBannerShowsTheDescriptionAndLeavesTheAdViewOut() {
        val adView = View(context)
        val ad = PopupItem(0, "Title", "Sub", adView, 1, null, "Open", "", null)

        val root = CompactBannerView().createView(context, FrameLayout(context), ad)

        assertEquals("Sub", root.findViewById<TextView>(R.id.ui_banner_desc).text.toString())
        assertEquals(null, adView.parent)
    }
}
