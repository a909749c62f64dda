/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.managers;

import android.content.Context;

/** initWithoutStart keeps the app id; start reports success once it has one. Ads fail to load before that. */
public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        standin.ad.CurrentActivity.track(context);
        a.b().init(context, appId);
    }

    public static void start(final OnStartListener listener) {
        standin.ad.PlaceholderAd.post(() -> {
            if (a.b().a() == null) {
                if (listener != null) listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
                return;
            }
            a.b().started = true;
            if (listener != null) listener.onStartSuccess();
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
