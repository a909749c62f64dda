package app.ui.common.privacy;

/**
 * Callback for privacy consent changes
 */
public interface PrivacyMarker {
    void onConsentChanged(boolean consented);
}
