/*
 * Under its own decrypted key, jB passes w's b a fresh a object. Its only field, name, is set from
 * a decrypted string when the object is built.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.a.w;

import app.text.decrypt.StringDecrypt;

public final class m extends w {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 122);
    }

    public final void jB() {
        a requestInfo = new a();
        b(requestInfo);
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {
        public String name = StringDecrypt.decrypt(new byte[]{}, 228);
    }
}
