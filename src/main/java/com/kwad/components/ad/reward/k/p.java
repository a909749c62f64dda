/*
 * Interaction handler built on al that takes over one action itself and sends every other action
 * to al. For action 140, when config d.Af() is true and the payload's type field equals 18, it
 * schedules reward.z with the stored url on the UI thread 1500 ms later. It logs through j.b and
 * sets the duration on extraInfo. The reward is held in a WeakReference, so this handler does not
 * keep it alive.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.g_2;
import com.kwad.components.core.webview.jshandler.al;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

import app.text.decrypt.StringDecrypt;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class p extends al {
    /**
     * -1 means no duration was given; a(extraInfo) only uses yO when it is positive.
     */
    private long yO = -1;
    private String yP;
    private WeakReference<g_2> rF;

    public p(g_2 reward, String url, long duration, b_2 jsContext) {
        super(jsContext);
        this.yP = url;
        this.yO = duration;
        if (reward != null) {
            rF = new WeakReference<>(reward);
        }
    }


    /**
     * Bad JSON or any type other than 18 returns false, which sends the action down al's normal
     * path.
     */
    private static boolean T(String str) {
        try {
            JSONObject jsonObject  = new JSONObject(str);
            int type = jsonObject.optInt(StringDecrypt.decrypt(new byte[]{}, 181));
            if (type == 18) {
                return true;
            }
        } catch (Exception ignored) { }
        return false;
    }

    /**
     * Static accessor that the delayed task uses to read yP.
     */
    public static String a(p handler) {
        return handler.yP;
    }

    @Override
    public final void b(boolean flag, AdTemplate adTemplate, @Nullable JSONObject jsonObject, @Nullable com.kwad.sdk.core.adlog.c.b extraInfo) {
        // The jsonObject argument is replaced with null before forwarding, so j.b never sees it.
        com.kwad.components.ad.reward.j.b.a(flag, adTemplate, null, extraInfo);
    }

    // Handles action type 140 itself after a delay when enabled by config and the payload type matches
    private boolean b(al.b jsInteractionInfo) {
        int actionType = jsInteractionInfo.getActionType();
        if (actionType != 140 || !com.kwad.sdk.core.config.d.Af()) {
            return false;
        }

        if (T(jsInteractionInfo.ts())) {
            // If the reward has already been collected, returning false lets al handle action 140
            // as usual.
            if (this.rF == null || this.rF.get() == null) {
                return false;
            }
            g_2 reward = this.rF.get();
            bt.runOnUiThreadDelay(new bd() {
                @Override
                public final void doTask() {
                    reward.z(p.a(p.this));
                }
            }, 1500L);
            return true;
        }
        return false;
    }

    @Override
    public final void a(@NonNull al.b jsInteractionInfo) {
        if (!b(jsInteractionInfo)) {
            super.a(jsInteractionInfo);
        }

    }

    @Override
    public final void a(com.kwad.sdk.core.adlog.c.b extraInfo) {
        super.a(extraInfo);
        // The live reward's play duration takes precedence. Example: with the reward gone and yO
        // at 3000, 3000 is set; with yO at -1, no duration is added.
        if (rF != null && rF.get() != null) {
            extraInfo.aq(rF.get().qf.getPlayDuration());
        } else if (yO > 0L) {
            extraInfo.aq(yO);
        }
    }
}
