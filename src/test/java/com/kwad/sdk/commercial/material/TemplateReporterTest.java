package com.kwad.sdk.commercial.material;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The template check reports each missing piece of an ad's material to the commercial log. */
@RunWith(RobolectricTestRunner.class)
public class TemplateReporterTest {
    private static int reported() {
        return ShadowLog.getLogsForTag(EventReporter.TAG).size();
    }

    @Test
    public void missingIdsAndMaterialAreReported() throws Exception {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.posId = 7001L;
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = 88L;
        adInfo.adBaseInfo.adOperationType = 1;
        adTemplate.adInfoList = Collections.singletonList(adInfo);

        TemplateReporter.checkTemplate(adTemplate);
        // no request id, and no action-bar word for a download ad
        assertEquals(2, reported());
        JSONObject event = new JSONObject(ShadowLog.getLogsForTag(EventReporter.TAG).get(0).msg);
        assertEquals(7001L, event.getJSONObject("adParams").getLong("posId"));

        adTemplate.llsid = 5L;
        adInfo.adBaseInfo.adActionDescription = "Install";
        TemplateReporter.checkTemplate(adTemplate);
        assertEquals(2, reported());
    }

    @Test
    public void aTemplateWithoutAdsStopsAtTheFirstCheck() {
        TemplateReporter.checkTemplate(new AdTemplate());
        // the request id and the ad id are missing; the ad has no base info to check further
        assertEquals(2, reported());
    }
}
