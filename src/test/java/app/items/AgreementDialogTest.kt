package app.items

import android.content.Context
import android.mhlife.bigver.R
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import app.telvezo.SettingsAccessor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The first-run agreement (job 7). Confirming with the check box unticked only shows a hint and stores nothing.
 * Every event the dialog tracks ends on a hidden string (EventTracker's logger reads a system property whose hidden
 * name decodes empty: IllegalArgumentException), its start as well as the ticked confirm, so the agreement is never
 * stored from the dialog: the job ends there.
 */
@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {
    @Test
    fun untickedConfirmStoresNothingAndTheTrackedConfirmEndsOnTheHiddenProperty() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val dialog = AgreementDialog.newInstance()
        assertThrows(IllegalArgumentException::class.java) {
            dialog.showNow(activity.supportFragmentManager, "agreement")
        }
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SettingsAccessor.PREFS, Context.MODE_PRIVATE)
        val root = dialog.requireView()
        val confirm = root.findViewById<View>(R.id.agreement_confirm)

        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(prefs.contains(SettingsAccessor.KEY_AGREEMENT_TIME))

        root.findViewById<CheckBox>(R.id.agreement_check).isChecked = true
        assertThrows(IllegalArgumentException::class.java) { confirm.performClick() }
        assertFalse(prefs.contains(SettingsAccessor.KEY_AGREEMENT_TIME))
    }
}
