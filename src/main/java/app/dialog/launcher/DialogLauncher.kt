/*
 * A stateless singleton that gives callers one static entry point. Apart from instance and show2,
 * each member forwards to ConsentManager.instance; show2 shows ConfirmDialogFragment on the given
 * manager.
 */
package app.dialog.launcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.consent2.ConsentManager
import app.dialog.confirm.ConfirmDialogFragment
import com.b.x.StringDecoder

object DialogLauncher {
    val instance: DialogLauncher get() = this

    fun show2(manager: FragmentManager) {
        ConfirmDialogFragment.newInstance().show(manager, StringDecoder.decodeBytes(byteArrayOf(), 180))
    }

    fun clearSession() {
        ConsentManager.instance.loadTermsUrl()
    }

    fun reload() {
        ConsentManager.instance.resetConsent()
    }

    val sessionId: String get() = ConsentManager.instance.getStoredValue()

    fun init(activity: FragmentActivity) {
        // The cast throws ClassCastException if the activity is not an AppCompatActivity.
        val baseConfig = activity as AppCompatActivity
        ConsentManager.instance.showForm(baseConfig)
    }

    val userId: String get() = ConsentManager.instance.getSecondaryValue()

    fun sync() {
        ConsentManager.instance.initStatus()
    }

    fun save() {
        ConsentManager.instance.loadPrivacyUrl()
    }
}
