/*
 * Converts a DetailCommonInfo's three int settings between JSON and the model. a(...) reads them
 * with optInt, and b(...) writes the non-zero ones into the given JSON object, or into a new one.
 * The public overrides cast the generic model to DetailCommonInfo first.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class de implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves the fields as they are; a missing or non-numeric value reads as 0.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 29));
            detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 72));
            detailCommonInfo.rewardInteractionType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 236));
        }
    }

    /**
     * A field equal to 0 is skipped, matching the 0 the reader gives an absent key. For example, a
     * rewardInteractionType of 2 is written, but 0 adds nothing.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 34), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 160), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 123), detailCommonInfo.rewardInteractionType);
        }
        return jSONObject;
    }
}
