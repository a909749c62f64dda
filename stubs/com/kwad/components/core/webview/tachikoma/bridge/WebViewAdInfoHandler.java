package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.c.a;
import com.kwad.sdk.core.webview.c.c;
import com.kwad.sdk.core.webview.data.model.WebViewAdInfo;

import org.json.JSONObject;

/** Stand-in for the ad SDK's web-card click JS handler (outside code): reads the click info and hands it on. */
public class WebViewAdInfoHandler implements a {
    private Callback callback;

    public WebViewAdInfoHandler(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "webViewAdInfo";
    }

    @Override
    public void a(String data, @NonNull c jsCallback) {
        if (callback == null) {
            return;
        }
        WebViewAdInfo info = new WebViewAdInfo();
        try {
            JSONObject json = new JSONObject(data);
            info.actionType = json.optInt("actionType");
            info.extraData = json.optString("extraData");
        } catch (Exception ignored) {
        }
        callback.handleAdInfo(info);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    public interface Callback {
        void handleAdInfo(WebViewAdInfo webViewAdInfo);
    }
}
