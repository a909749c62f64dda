package app.prefs.loader

import app.consent2.ServiceRegistry
import app.ui.common.privacy.PrivacyMarker

/** The facade in the form the agreement dialog calls it (`ServiceFacade.instance`). */
val ServiceFacade.instance: ServiceFacade get() = this

/** Reports that the user accepted the agreement: consent given, the counterpart of ConsentManager.resetConsent. */
fun ServiceFacade.reportAgreement() {
    ServiceRegistry.resolve(PrivacyMarker::class.java)?.onConsentChanged(true)
}
