package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;

import app.text.decrypt.StringDecrypt;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class r implements com.kwad.sdk.core.webview.c.a {
    private WeakReference<g_2> rF;

    public r(WeakReference<g_2> presenter) {
        this.rF = presenter;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 38);
    }

    @Override
    public final void a(String str, @NonNull com.kwad.sdk.core.webview.c.c callback) {
        g_2 reward = null;
        if (rF != null) {
            reward = rF.get();
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            a fraudVerifyResult = new a();
            fraudVerifyResult.parseJson(jsonObject);
            reward.qC = fraudVerifyResult.yS.isFraud() ? 3 : 2;
            reward.qD = fraudVerifyResult.yS.getCode();
        } catch (Exception exception) {
            com.kwad.sdk.core.d.c.printStackTraceOnly(exception);
        }
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {
        public RewardFraudVerifyRespInfo.FraudDataInfo yS;
    }
}
