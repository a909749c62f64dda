package app.ui.web.page

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web page (routed under /base/web/ui) binds its layout and, with no request left in the memory cache, closes. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    private fun open(): FragmentActivity {
        val page = WebPageActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return activity
    }

    @Test
    fun closesWithoutARequest() {
        assertTrue(open().isFinishing)
    }
}
