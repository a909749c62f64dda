package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.reward.k.n;
import com.kwad.sdk.core.request.model.g;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad-response models read and write themselves through the parsers that HolderRegistry holds. The parsers' keys are
 * hidden strings, empty in this build, so each model here has one field, or fields that all take the one value.
 */
@RunWith(RobolectricTestRunner.class)
public class HolderRegistryTest {
    @Test
    public void modelReadFromJsonIsWrittenBackWithItsFields() throws Exception {
        JSONObject json = new JSONObject("{\"\":[{\"\":\"new\"},{\"\":\"hot\"}]}");
        AdStyleInfo.ExtraDisplayInfo info = new AdStyleInfo.ExtraDisplayInfo();
        info.parseJson(json);
        assertEquals(2, info.exposeTagInfoList.size());
        assertEquals("hot", info.exposeTagInfoList.get(1).text);
        assertEquals(json.toString(), info.toJson().toString());
    }

    @Test
    public void parsersUnderShortNamesAndInTheGroupsAreRegistered() throws Exception {
        g user = new g();
        user.parseJson(new JSONObject("{\"\":\"sports\"}"));
        assertEquals("sports", user.thirdInterest);
        assertEquals("{\"\":\"sports\"}", user.toJson().toString());

        n.a status = new n.a();
        status.parseJson(new JSONObject("{\"\":1}"));
        assertEquals(1, status.status);
        assertTrue(HolderRegistry.getHolderMap().size() > 300);
    }
}
