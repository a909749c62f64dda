package app.text.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.base.AppHolder

/**
 * Written from its caller, the permission confirm dialog (app.permission.ui.ConfirmDialogFragment): its positive
 * button sends the user to the app's page in the system settings to grant the permission there; the dialog closes
 * when it resumes with the permission granted.
 */
object TextHelper {

    fun prepare() {
        val context = AppHolder.getAppContext()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
