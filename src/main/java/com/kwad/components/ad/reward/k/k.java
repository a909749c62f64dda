/*
 * Bridge handler that parses the page's JSON into a tachikoma q result and hands it to the
 * listener set by a(listener), through d. Nothing is parsed when no listener is set.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import app.text.decrypt.StringDecrypt;

import org.json.JSONException;
import org.json.JSONObject;

public final class k implements com.kwad.sdk.core.webview.c.a {
    private a yN;

    public final void a(a listener) {
        this.yN = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 164);
    }

    @Override
    public final void onDestroy() {
        yN = null;
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        if (yN != null) {
            com.kwad.components.core.webview.tachikoma.b.q listenerResult = new com.kwad.components.core.webview.tachikoma.b.q();
            try {
                JSONObject obj = new JSONObject(str);
                // parseJson runs before d, so the listener only ever receives a filled object. A
                // JSONException stops the call before d and is only printed.
                listenerResult.parseJson(obj);
                yN.d(listenerResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface a {
        void d(com.kwad.components.core.webview.tachikoma.b.q result);
    }
}
