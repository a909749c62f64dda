/*
 * Uses w under its own decoded key; a(result) passes a tachikoma h result straight to w's b
 * without changing it.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.a.w;

public final class i extends w {
    public final void a(com.kwad.components.core.webview.tachikoma.b.h result) {
        b(result);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 109);
    }
}
