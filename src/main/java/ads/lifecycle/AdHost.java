/*
 * Declares what an ad host offers: showing an ad or an interstitial for a placement and reporting
 * the outcome to a callback, and reporting its identifiers.
 */
package ads.lifecycle;

/**
 * Interface for ad loading host
 */
public interface AdHost {
    void showAd(
            String type,
            String placement,
            HostActivityProvider activity,
            int retryCount,
            AdCallback callback
    );

    void showInterstitial(String adUnitId, String placement, HostActivityProvider hostActivityProvider, HostMarker hostMarker, AdCallback callback);

    String getVideoType();


    String getAdUnitId();

    String getRegion();

    String getAppId();
}
