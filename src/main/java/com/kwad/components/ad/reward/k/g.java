/*
 * Bridge handler that answers each call synchronously through its callback with a tachikoma f
 * object, whose ado field carries the card type passed to the constructor. The incoming payload is
 * ignored, and the same card type is sent on every call.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.webview.c.a;

public final class g implements a {
    private int yL;

    public g(int cardType) {
        this.yL = cardType;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 22);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.components.core.webview.tachikoma.b.f cardInfo = new com.kwad.components.core.webview.tachikoma.b.f();
        cardInfo.ado = yL;
        callback.a(cardInfo);
    }

    @Override
    public final void onDestroy() {
    }
}
