/*
 * Bridge handler that reads one integer from the page's JSON, under a decrypted field name, and
 * passes it to the listener's S. The listener comes from the constructor, and once onDestroy
 * clears it, calls return at once.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import app.text.decrypt.StringDecrypt;

import org.json.JSONException;
import org.json.JSONObject;

public final class h implements com.kwad.sdk.core.webview.c.a {
    private a yM;

    public h(a listener) {
        this.yM = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 216);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        if (yM == null) {
            return;
        }
        // optInt also yields 0 when the field is absent or not numeric, so bad JSON and a missing
        // field both end up calling S with 0.
        int index = 0;
        try {
            JSONObject obj = new JSONObject(str);
            index = obj.optInt(StringDecrypt.decrypt(new byte[]{}, 16));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        yM.S(index);
    }

    @Override
    public final void onDestroy() {
        yM = null;
    }

    public interface a {
        void S(int index);
    }
}
