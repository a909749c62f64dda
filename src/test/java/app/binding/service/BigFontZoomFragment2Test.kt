/*
 * Hosts BigFontZoomFragment2 in a bare AppCompatActivity after the ad start-up has run, taps the
 * button from its binding and checks that exactly one child fragment, a ZoomModeFragment, was
 * added.
 */
package app.binding.service

import ads.fragment.AdSdkInitializer
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The magnifier's permission page (job 1): its layout binds through the registry and its button opens the zoom-mode choice. */
@RunWith(RobolectricTestRunner::class)
class BigFontZoomFragment2Test {
    @Test
    fun buttonOpensTheZoomModeChoice() {
        AdSdkInitializer.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup, since AppCompatActivity throws at create without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = BigFontZoomFragment2()
        // commitNow adds the fragment synchronously, so its binding exists before the click.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        fragment.binding.button.performClick()
        // Lets any posted child fragment transaction finish before the child list is read.
        ShadowLooper.idleMainLooper()

        // single() throws on zero or on more than one child, so opening the choice twice also
        // fails.
        assertTrue(fragment.childFragmentManager.fragments.single() is ZoomModeFragment)
    }
}
