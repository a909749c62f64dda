/*
 * Hosts MineTabFragment in a themed AppCompatActivity, clicks the fourth of its five list rows,
 * and confirms the ConfirmDialogFragment that appears. It then checks that the dialog is gone and
 * that the next started activity is the package's launch intent with FLAG_ACTIVITY_CLEAR_TASK set.
 * The main looper is idled after each step, so posted transactions and clicks finish before the
 * next check.
 */
package app.databinding.mapper3

import ads.fragment.AdSdkInitializer
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.confirm.ConfirmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The consent actions of /mine/tab (jobs 1 and 7): the withdrawal row opens the confirm dialog through
 * DialogLauncher, and confirming it closes the dialog and starts the app again from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabFragmentTest {
    @Test
    fun withdrawalRowConfirmedRestartsFromTheLauncher() {
        AdSdkInitializer.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs, so AppCompat views inflate under an
        // AppCompat theme. setup then drives the activity to resumed.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = MineTabFragment()
        // commitNow adds the fragment synchronously. The idle that follows runs anything the
        // fragment posted while creating its views.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val list: RecyclerView = fragment.binding.recyclerView
        assertEquals(5, list.adapter!!.itemCount)
        // The list is measured and laid out by hand at 1080 by 1920 so that view holders exist.
        // Position 3 is the fourth of the five rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails the test if the child fragment manager holds no confirm dialog or more
        // than one.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()

        dialog.binding.firstText.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isAdded)
        // nextStartedActivity takes the first activity start recorded on the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        assertEquals(launcher.component, started.component)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
