/*
 * Builds and serializes an AdMatrixInfo.InterstitialCardInfo, which holds two nested models plus a
 * close-after-click flag. Parsing delegates each nested object to that model's own parseJson,
 * while writing hands the nested models to JsonUtils.putJsonModel. Keys come from decoder calls,
 * and the model cast in both interface methods rejects other types.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Fresh AdInteractionInfo and CycleAggregateInfo instances are assigned before their
        // parseJson runs. After a non-null input, both references are replaced even when the
        // matching key is absent and optJSONObject returns null.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 136)));
        AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo = cycleAggregateInfo;
        cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 82)));
        // When the key is missing, the fallback is whatever boolean the decoded string parses to
        // through the Boolean constructor.
        interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 191), new Boolean(StringDecoder.decodeBytes(new byte[]{}, 21)).booleanValue());
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other parsers here, nothing is checked for zero or false. The flag is written
        // on every call, and the nested models go to putJsonModel as they are.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 46), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 38), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 147), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }
}
