/*
 * Uses w under its own decrypted key; a(result) passes a tachikoma o result straight to w's b
 * without changing it.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.a.w;

import app.text.decrypt.StringDecrypt;

public final class j extends w {
    public final void a(com.kwad.components.core.webview.tachikoma.b.o result) {
        b(result);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 167);
    }
}
