/*
 * Checks the banner layout holder: after createView builds its views from a popup item inside a
 * bare FrameLayout parent, each role's getter returns the view with that role's resource id, and
 * the title and action views show the item's texts.
 */
package app.ui.banner.view

import android.content.Context
import android.mhlife.bigver.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.settings.model.PopupItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The banner ad's layout (adsdk job 2): bound through the registry, each role gets its own view of the item layout. */
@RunWith(RobolectricTestRunner::class)
class BannerLayoutHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachRoleGetsItsOwnView() {
        // Of these arguments only "Title" and "Open" are read back below, as the texts of the
        // title view and the action button.
        val ad = PopupItem(0, "Title", "Sub", View(context), 1, null, "Open", "", null)
        val holder = BannerLayoutHolder()
        holder.createView(context, FrameLayout(context), ad)

        assertEquals(R.id.b5m, holder.getTitleView().id)
        assertEquals(R.id.gic, holder.getActionButtonView().id)
        assertEquals(R.id.kk3, holder.getCloseView().id)
        assertEquals(R.id.s1r, holder.getIconView().id)
        assertEquals("Title", holder.getTitleView().text.toString())
        assertEquals("Open", (holder.getActionButtonView() as TextView).text.toString())
    }
}
