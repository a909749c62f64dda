package app.ui.util2

import android.content.Intent
import ads.fragment.AdFragmentFactory

/**
 * What the consent withdrawal (`app.dialog.confirm.ConfirmDialogFragment`) starts once the consent is reset: the app
 * again from its launcher, in a new task, so that its screens open afresh.
 */
class AdUnit private constructor() {

    fun start() {
        val context = AdFragmentFactory.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        val owner: AdUnit = AdUnit()
    }
}
