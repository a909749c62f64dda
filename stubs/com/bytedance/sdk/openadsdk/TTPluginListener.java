/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

/** Told when the SDK's plug-in is ready; the stand-in has no plug-in. */
public interface TTPluginListener {
}
