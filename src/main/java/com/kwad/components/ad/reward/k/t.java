/*
 * Bridge handler that reads one boolean from the page's JSON and picks one of two actions. true
 * calls f_2.r with the presenter, and false launches AdWebViewActivityProxy with the stored
 * context and ad template. The ad template is read from the presenter once, at construction.
 * onDestroy clears all three references.
 */
package com.kwad.components.ad.reward.k;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.presenter.f_2;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class t implements com.kwad.sdk.core.webview.c.a {
    private Context mContext;
    private AdTemplate mAdTemplate;
    private g_2 yT;

    /**
     * presenter must be non-null, because its mAdTemplate is read here.
     */
    public t(Context mContext, g_2 presenter){
        this.mContext =mContext;
        this.mAdTemplate = presenter.mAdTemplate;
        this.yT = presenter;
    }


    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 8);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            a result = new a();
            result.parseJson(jsonObject);
            // Calling a(result) inside the try means an exception thrown by f_2.r or by the launch
            // is also caught and only logged.
            a(result);
        } catch (Exception exception) {
            com.kwad.sdk.core.d.c.printStackTraceOnly(exception);
        }
    }

    @Override
    public final void onDestroy() {
        yT = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void a(a params) {
        if (params.yU) {
            f_2.r(yT);
        } else {
            AdWebViewActivityProxy.launch(mContext,mAdTemplate);
        }
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {
        public boolean yU;
    }
}
