/*
 * Maps an AdBid model to and from a JSONObject: parseJson and toJson cast the generic model and
 * hand it to static helpers that handle one field per key. Reading fills every field with a
 * default when its key is absent. Writing leaves out any field that holds that default, so zero
 * numbers and empty text never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        readFromJson((AdBid) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdBid) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise all five fields are overwritten, and
     * optLong and optInt yield 0 for a missing or non-numeric key.
     */
    private static void readFromJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject != null) {
            adBid.creativeId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 187));
            adBid.ecpm = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 50));
            adBid.bidEcpm = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 100));
            adBid.winNoticeUrl = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 11));
            // optString turns a JSON null into the text "null", so this maps that text back to the
            // empty string a missing key would give.
            if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
                adBid.winNoticeUrl = "";
            }
            adBid.materialId = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 59));
            if (JSONObject.NULL.toString().equals(adBid.materialId)) {
                adBid.materialId = "";
            }
        }
    }

    private static JSONObject writeToJson(AdBid adBid, JSONObject jSONObject) {
        // Passing null yields a fresh object; otherwise fields are added into the caller's object,
        // which is also the return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped, so a creativeId of 0 is left out of the output and reads back as 0 from
        // optLong.
        if (adBid.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 184), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 34), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 204), adBid.bidEcpm);
        }
        if (!(adBid.winNoticeUrl == null || adBid.winNoticeUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 140), adBid.winNoticeUrl);
        }
        if (!(adBid.materialId == null || adBid.materialId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 115), adBid.materialId);
        }
        return jSONObject;
    }
}
