/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api.model;

/** Why a bid's ad was not shown: the winner's eCPM. */
public class AdExposureFailedReason {
    public int winEcpm;
}
