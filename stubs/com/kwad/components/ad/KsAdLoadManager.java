package com.kwad.components.ad;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader (outside code): the ad server is not had, so each request is answered, on the
 * main thread, with the slot's count of placeholder ads: templates of the slot's position, style and scene.
 */
public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager M() {
        return INSTANCE;
    }

    public void a(final com.kwad.components.core.request.model.a.a request) {
        final ImpInfo impInfo = request.impInfo;
        final AdResultData result = new AdResultData();
        result.result = 1;
        List<AdTemplate> templates = new ArrayList<>();
        for (int i = 0; i < Math.max(1, impInfo.adNum); i++) {
            AdTemplate adTemplate = new AdTemplate();
            adTemplate.posId = impInfo.posId;
            adTemplate.adStyle = impInfo.adStyle;
            adTemplate.mAdScene = impInfo.adScene;
            templates.add(adTemplate);
        }
        result.setAdTemplateList(templates);
        bt.postOnUiThread(new bd() {
            @Override
            public void doTask() {
                request.listener.b(result);
            }
        });
    }

    /** Takes the loaded native ads; the SDK keeps them for its own use, which is not rebuilt. */
    public void b(List<KsNativeAd> ads) {
    }
}
