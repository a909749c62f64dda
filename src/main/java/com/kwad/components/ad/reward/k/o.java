/*
 * Relays ar.a results to w's b. The constructor takes reward.qh and, when it is non-null, calls
 * qh.a with this instance. onDestroy calls qh.b with this instance and then drops the reference,
 * so the pairing made in the constructor is undone once.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.g_2;
import com.kwad.components.core.playable.a;
import com.kwad.components.core.webview.jshandler.ar;
import com.kwad.components.core.webview.tachikoma.a.w;

import app.text.decrypt.StringDecrypt;

public final class o extends w implements ar.b {
    @Nullable
    private a qh;

    public o(g_2 reward) {
        qh = reward.qh;
        if (qh != null) {
            qh.a(this);
        }
    }

    @Override
    public final void a(ar.a jsResultInfo) {
        b(jsResultInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecrypt.decrypt(new byte[]{}, 118);
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. The null check is needed because qh is null whenever the
        // reward had none.
        super.onDestroy();
        if (qh != null) {
            qh.b(this);
            qh = null;
        }
    }
}
