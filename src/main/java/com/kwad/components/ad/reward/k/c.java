/*
 * Bridge handler under a decoded key whose every call ignores the payload and callback and runs
 * js. js is empty here and can be overridden, because the class and method are not final.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

public class c implements com.kwad.sdk.core.webview.c.a {
    private a yF;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 34);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
            js();
    }

    @Override
    public final void onDestroy() {
        yF = null;
    }

    public void js() { }

    public interface a {


    }
}
