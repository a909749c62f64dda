/*
 * Bridge handler that parses the page's JSON into a tachikoma p parameters object and forwards it
 * to the listener set through a(listener). Malformed JSON is printed and dropped. Once onDestroy
 * clears the listener, nothing is forwarded.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class d implements com.kwad.sdk.core.webview.c.a {
    private a yG;

    public final void a(a listener) {
        this.yG = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 185);
    }

    @Override
    public final void onDestroy() {
        yG = null;
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        com.kwad.components.core.webview.tachikoma.b.p extraParams = new com.kwad.components.core.webview.tachikoma.b.p();
        try {
            JSONObject obj = new JSONObject(str);
            // The payload is parsed even with no listener set; only the forwarding step depends on
            // yG.
            extraParams.parseJson(obj);
            if (yG != null) {
                yG.a(extraParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface a {
        void a(com.kwad.components.core.webview.tachikoma.b.p extraParams);
    }
}
