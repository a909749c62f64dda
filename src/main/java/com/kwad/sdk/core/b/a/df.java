/*
 * Maps the detail page's top toolbar settings between JSON and DetailTopToolBarInfo: two long
 * values, an int style and three strings. a(...) reads each field, using a default for absent
 * keys. b(...) writes only the fields that differ from those defaults into the given JSON object,
 * creating one when null, and returns it. The public overrides cast the generic b_2 model before
 * calling the private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class df implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without change on null JSON. Long fields are read with optLong, so a missing key
     * gives 0 and a decimal such as 3.7 is truncated to 3.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            detailTopToolBarInfo.callButtonShowTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 37));
            detailTopToolBarInfo.callButtonDescription = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 52));
            // optString gives the text "null" for a JSON null. This check and the two below
            // replace it with "", so the string fields hold empty text rather than that word.
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
                detailTopToolBarInfo.callButtonDescription = "";
            }
            detailTopToolBarInfo.rewardIconUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 80));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
                detailTopToolBarInfo.rewardIconUrl = "";
            }
            detailTopToolBarInfo.rewardCallDescription = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 82));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
                detailTopToolBarInfo.rewardCallDescription = "";
            }
            detailTopToolBarInfo.style = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 76));
            detailTopToolBarInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 219));
        }
    }

    /**
     * Each of the six fields is written only when it is non-zero or non-empty, so a model left
     * entirely at its defaults adds nothing to the object.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The comparison is on a long, so a value such as 1500 is written while 0 is left out.
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 2), detailTopToolBarInfo.callButtonShowTime);
        }
        String str = detailTopToolBarInfo.callButtonDescription;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 235), detailTopToolBarInfo.callButtonDescription);
        }
        String str2 = detailTopToolBarInfo.rewardIconUrl;
        if (!(str2 == null || str2.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 239), detailTopToolBarInfo.rewardIconUrl);
        }
        String str3 = detailTopToolBarInfo.rewardCallDescription;
        if (!(str3 == null || str3.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 42), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 219), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 206), detailTopToolBarInfo.maxTimeOut);
        }
        return jSONObject;
    }
}
