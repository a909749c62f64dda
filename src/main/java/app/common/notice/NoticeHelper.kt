package app.common.notice

import app.consent2.ConsentManager

/**
 * Opens the agreement pages that the first-run dialogs link to: the privacy policy and the user agreement, through the
 * app's consent facade (as `app.ui.agreement.dialog.AgreementPresenter` opens them).
 */
object NoticeHelper {

    val instance: NoticeHelper get() = this

    fun openPrivacyPolicy() {
        ConsentManager.loadPrivacyUrl()
    }

    fun openUserAgreement() {
        ConsentManager.initStatus()
    }
}
