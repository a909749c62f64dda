/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
