/*
 * Shows an ad, receives errors by code and message, and is bound to an AdController.
 */
package app.ads.sdk.core.config.listener;

public interface AdShowable {
    void show();
    void onError(int code, String message);
    void attach(AdController controller);
}
