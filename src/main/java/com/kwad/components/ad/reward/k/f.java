/*
 * Bridge handler that reads one boolean from the page's JSON and passes it to V on the UI thread.
 * Parsing happens inside the posted task, so both parsing and the V call run on the main thread. V
 * does nothing here; the class and V are not final, so a subclass can override it.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public class f implements com.kwad.sdk.core.webview.c.a {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 72);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        bt.postOnUiThread(new bd() {
            @Override
            public final void doTask() {
                // Starts false, so bad JSON or any other exception still reaches V, with false.
                boolean verified = false;
                try {
                    a jsResultInfo = new a();
                    jsResultInfo.parseJson(new JSONObject(str));
                    verified = jsResultInfo.yK;
                } catch (Exception ignored) {  }
                f.this.V(verified);
            }
        });
    }

    public void V(boolean force) { }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {

        /**
         * Flag filled by parseJson from the payload and handed to V.
         */
        public boolean yK;
    }
}
