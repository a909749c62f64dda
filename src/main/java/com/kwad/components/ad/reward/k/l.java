/*
 * Sends a list of ad templates through w's b under its own decoded key. g first places the list in
 * a new AdResultData, then wraps that in an ae.a object for b.
 */
package com.kwad.components.ad.reward.k;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.ae;
import com.kwad.components.core.webview.tachikoma.a.w;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class l extends w {
    public final void g(@NonNull List<AdTemplate> templateList) {
        AdResultData data = new AdResultData();
        data.setAdTemplateList(templateList);
        b(new ae.a(data));
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 27);
    }
}
