package ads.fragment

import android.app.Activity
import app.ui.util2.ActivityTracker
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad SDK start-up as the app's start runs it: it keeps the application and tracks the screens that open. */
@RunWith(RobolectricTestRunner::class)
class AdSdkInitializerTest {
    @Test
    fun initKeepsTheApplicationAndTracksTheResumedScreen() {
        val app = RuntimeEnvironment.getApplication()
        AdSdkInitializer.instance.init(app)

        assertSame(app, AdFragmentFactory.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, ActivityTracker.currentActivity)
    }
}
