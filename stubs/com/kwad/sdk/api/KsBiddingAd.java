/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** What every ad shares: its eCPM and the bidding result it is told. */
public interface KsBiddingAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
