package app.data.remote.net.parse

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    // The weather tool's one-shot location races the two system providers; when neither can give a fix (here the
    // location service's name is hidden, so there is no manager), it answers the default location, not an error.
    @Test
    fun oneShotLocationFallsBackToDefault() {
        val location = BaseFragment.getLocationOnce().blockingFirst()

        assertSame(BaseFragment.defaultLocation, location)
        assertSame(BaseFragment.defaultLocation, BaseFragment.lastLocation)
    }
}
