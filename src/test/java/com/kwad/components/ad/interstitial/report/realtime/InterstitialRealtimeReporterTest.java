/*
 * Checks what InterstitialRealtimeReporter writes to the log under EventReporter's tag, read back
 * through ShadowLog. Each test reports once, then parses the newest entry as JSON and checks its
 * business type, sub-type and the nested event object's value. A template with no ads must add no
 * log entry at all.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

/** The interstitial real-time reporter sends its events to the commercial log. Event keys are hidden strings, empty here. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRealtimeReporterTest {
    /**
     * Takes the last item under the tag, so the report just made must be the newest line there; an
     * empty list throws.
     */
    private static JSONObject lastEvent() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(EventReporter.TAG);
        return new JSONObject(logs.get(logs.size() - 1).msg);
    }

    @Test
    public void requestErrorIsReportedWithItsCode() throws Exception {
        InterstitialRealtimeReporter.reportRequestError(new NetworkError(404, "not found"));
        JSONObject event = lastEvent();
        assertEquals("AD_INTERSTITIAL", event.getString("businessType"));
        assertEquals("REALTIME", event.getString("subBusinessType"));
        assertEquals(404, event.getJSONObject("event").getInt(""));
    }

    @Test
    public void renderInfoCarriesTheCardsRenderType() throws Exception {
        AdTemplate adTemplate = new AdTemplate();
        AdInfo adInfo = new AdInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        // The render type sits four levels down, from AdInfo to AdMatrixInfo to AdDataV2 to
        // InterstitialCardInfo. Each level is built here so the value 2 can be reached and
        // reported.
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.renderType = 2;
        adTemplate.adInfoList = Collections.singletonList(adInfo);
        InterstitialRealtimeReporter.reportRenderInfo(adTemplate);
        assertEquals(2, lastEvent().getJSONObject("event").getInt(""));
    }

    @Test
    public void aTemplateWithoutAdsIsNotReported() {
        int before = ShadowLog.getLogsForTag(EventReporter.TAG).size();
        InterstitialRealtimeReporter.reportRenderInfo(new AdTemplate());
        assertEquals(before, ShadowLog.getLogsForTag(EventReporter.TAG).size());
    }
}
