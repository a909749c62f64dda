package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.c.c;

import org.json.JSONObject;

/** Stand-in for the ad SDK's ad-interaction JS handler (outside code): turns a page call into an ad click. */
public abstract class al implements com.kwad.sdk.core.webview.c.a {
    protected final b_2 jsContext;

    public al(b_2 jsContext) {
        this.jsContext = jsContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return "adInteraction";
    }

    @Override
    public void a(String data, @NonNull c callback) {
        a(new b(data));
    }

    public void a(@NonNull b info) {
        com.kwad.sdk.core.adlog.c.b extraInfo = new com.kwad.sdk.core.adlog.c.b();
        a(extraInfo);
        b(true, null, null, extraInfo);
    }

    public void a(com.kwad.sdk.core.adlog.c.b extraInfo) {
    }

    public abstract void b(boolean clicked, AdTemplate adTemplate, @Nullable JSONObject data,
                           @Nullable com.kwad.sdk.core.adlog.c.b extraInfo);

    @Override
    public void onDestroy() {
    }

    /** A page's interaction call: its action type and its payload. */
    public static final class b {
        private final int actionType;
        private final String payload;

        public b(String data) {
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (Exception e) {
                json = new JSONObject();
            }
            actionType = json.optInt("actionType");
            payload = json.optString("payload");
        }

        public int getActionType() {
            return actionType;
        }

        public String ts() {
            return payload;
        }
    }
}
