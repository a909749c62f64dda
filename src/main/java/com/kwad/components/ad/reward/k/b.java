/*
 * Bridge handler under a decrypted key that ignores the page's payload and callback and just calls
 * js. js is empty here, but neither the class nor js is final, so a subclass can override it.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import app.text.decrypt.StringDecrypt;

public class b implements com.kwad.sdk.core.webview.c.a {
    private a yE;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 123);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        js();
    }

    @Override
    public final void onDestroy() {
        yE = null;
    }

    public void js() {

    }

    public interface a {


    }
}
