package app.ui.agreement.dialog

import app.binding.callback.AgreementView
import app.binding.callback.LifecycleListener
import app.ui.base.BaseDialogFragment
import app.consent2.ConsentManager

/**
 * Shared base for the agreement dialog. It keeps the fragment taken from the view at construction
 * and closes it after reporting a result.
 */
abstract class AgreementPresenter(view: AgreementView) : LifecycleListener {

    private val dialog: BaseDialogFragment<*> = view.getAgreementView()

    /**
     * Order matters: onStop fills the texts before onStart and onReset attach the button
     * listeners.
     */
    open fun onResetBy() {
        onStop()
        onStart()
        onReset()
    }

    fun openUserAgreement() {
        ConsentManager.initStatus()
    }

    fun openPrivacyPolicy() {
        ConsentManager.loadPrivacyUrl()
    }

    /**
     * The result is emitted before dismissal. State-loss dismissal still works after the host has
     * saved its state.
     */
    fun dismissWithResult(result: Int) {
        dialog.emitResult(result)
        dialog.dismissAllowingStateLoss()
    }
}
