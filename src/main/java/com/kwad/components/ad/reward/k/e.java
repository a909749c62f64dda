/*
 * Bridge handler that ignores the payload and notifies the listener set through a(listener) by
 * calling jr. With no listener set, or after onDestroy has cleared it, a call does nothing.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import app.text.decrypt.StringDecrypt;

public final class e implements com.kwad.sdk.core.webview.c.a {
    private a yH;

    public final void a(a listener) {
        this.yH = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 138);
    }

    @Override
    public final void onDestroy() {
        yH = null;
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        if (yH != null) {
            yH.jr();
        }
    }

    public interface a {
        void jr();
    }
}
