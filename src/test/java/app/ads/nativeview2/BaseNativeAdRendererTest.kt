/*
 * Subclasses BaseNativeAdRenderer with fixed views, so the test can inspect what createView and
 * registerView do to them for a PopupItem ad. createView must return the subclass's root, copy the
 * ad's title and action text and move the ad's own view into the media container. registerView
 * must then hand media, title and action to the ad's childrenProvider and wire the close view to
 * the ad's click listener.
 */
package app.ads.nativeview2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.settings.model.PopupItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rendering a native ad (job 4): the renderer fills its views from the ad and registers them for clicks. */
@RunWith(RobolectricTestRunner::class)
class BaseNativeAdRendererTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each getter returns the same instance on every call, so the asserts can compare by identity.
     */
    private class Renderer(context: Context) : BaseNativeAdRenderer() {
        val root = FrameLayout(context)
        val media = FrameLayout(context)
        val title = TextView(context)
        val action = TextView(context)
        val close = View(context)
        // Ignores the group and the ad and always returns the same root.
        override fun getRoot(context: Context, group: ViewGroup, extra: PopupItem): View = root
        override fun getMediaContainer(): ViewGroup = media
        override fun getTitleView(): TextView = title
        override fun getActionButtonView(): TextView = action
        override fun getCloseView(): View = close
    }

    @Test
    fun createViewFillsTheViewsAndRegistersThemForTheAd() {
        val adView = View(context)
        // "Title" and "Open" are the values the asserts expect back in the title and action views,
        // and adView is what should end up inside media.
        val ad = PopupItem(0, "Title", "Sub", adView, 1, null, "Open", "", null)
        var closed = false
        ad.clickListener = View.OnClickListener { closed = true }
        var registered: List<View> = emptyList()
        // Keeps the list of views handed over at registration; the first argument is not needed.
        ad.childrenProvider = app.download.model.ProgressCallback { _, views -> registered = views }

        val renderer = Renderer(context)
        assertSame(renderer.root, renderer.createView(context, FrameLayout(context), ad))
        assertEquals("Title", renderer.title.text.toString())
        assertEquals("Open", renderer.action.text.toString())
        assertSame(renderer.media, adView.parent)

        renderer.registerView(context, renderer.root, ad)
        // List equality, so the views must arrive in exactly this order: media, title, action.
        assertEquals(listOf(renderer.media, renderer.title, renderer.action), registered)
        // A click on the close view must reach ad.clickListener, which sets closed.
        renderer.close.performClick()
        assertTrue(closed)
    }
}
