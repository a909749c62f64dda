/*
 * Callbacks for one ad's events: loaded, shown, exposed, clicked, skipped, closed, completed, and
 * errors with code and message.
 */
package app.ads.sdk.core.config.listener;

public interface AdListener {
    void onAdError(int code, String message);
    void onAdExpose();
    void onAdComplete();

    void onAdClick();
    void onAdClose();
    void onAdSkip();
    void onAdLoaded2();

    void onAdShow2();

}
