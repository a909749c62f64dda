/*
 * aa stores its boolean in the status field of a new a object and passes that object to w's b.
 * true becomes status 1 and false becomes status 0.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.a.w;

import app.text.decrypt.StringDecrypt;

public final class n extends w {
    public final void aa(boolean status) {
        a statusInfo = new a();
        statusInfo.status = status ? 1 : 0;
        b(statusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 3);
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {

        public int status;
    }
}
