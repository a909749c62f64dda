/*
 * Converts a commercial event model to and from a JSONObject. The event carries three long ids,
 * template id and version strings, an error code and message, and several integer type codes.
 * Reading uses the opt getters, so a missing or unreadable key yields 0 or "" instead of throwing.
 * Writing puts a key only for fields that are non-zero or non-empty. An event with nothing set
 * therefore adds no keys, and the given object comes back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonParser2 {

    /**
     * The cast throws ClassCastException if the model is not a CommercialEvent; the same holds for
     * toJson.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportFields((CommercialEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportJson((CommercialEvent) jsonModel, jSONObject);
    }

    private static void parseReportFields(final CommercialEvent commercialEvent, final JSONObject jSONObject) {
        // Returning early on a null source leaves every field of the event as it was, rather than
        // resetting it to zero.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is absent or its value cannot be read as a number, so
        // each of the three ids falls back to 0.
        commercialEvent.creativeId = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 241));
        commercialEvent.llsid = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 42));
        commercialEvent.posId = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 255));
        commercialEvent.templateId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 96));
        // A JSON null reads as the text "null"; it is stored as "" so the writer's empty check
        // drops it.
        if (JSONObject.NULL.toString().equals(commercialEvent.templateId)) {
            commercialEvent.templateId = "";
        }
        commercialEvent.templateVersion = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(commercialEvent.templateVersion)) {
            commercialEvent.templateVersion = "";
        }
        // The integer fields from here on follow the same rule: a missing key gives 0, which the
        // writer treats as unset.
        commercialEvent.tkPublishType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 170));
        commercialEvent.errorCode = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 107));
        // errorMsg gets the same "null"-to-"" mapping as the template strings above.
        commercialEvent.errorMsg = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(commercialEvent.errorMsg)) {
            commercialEvent.errorMsg = "";
        }
        commercialEvent.campaignType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 109));
        commercialEvent.ocpcActionType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 172));
        commercialEvent.industryFirstLevelId = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 20));
        commercialEvent.adOperationType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 211));
        commercialEvent.webUriSourceType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 98));
    }

    private static JSONObject buildReportJson(final CommercialEvent commercialEvent, JSONObject jSONObject) {
        // When a target is passed in, entries are added to the caller's own object and that same
        // object is returned, so keys already in it are kept unless overwritten here.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A creativeId of 0 writes no key, for example an event built with only posId set yields a
        // single entry. The same zero check applies to llsid and posId.
        if (commercialEvent.creativeId != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 46), commercialEvent.creativeId);
        }
        if (commercialEvent.llsid != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 40), commercialEvent.llsid);
        }
        if (commercialEvent.posId != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 55), commercialEvent.posId);
        }
        // Both null and "" count as unset for the string fields, so neither is written.
        if (commercialEvent.templateId != null && !commercialEvent.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 126), commercialEvent.templateId);
        }
        if (commercialEvent.templateVersion != null && !commercialEvent.templateVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 188), commercialEvent.templateVersion);
        }
        if (commercialEvent.tkPublishType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 214), commercialEvent.tkPublishType);
        }
        // Only a non-zero errorCode reaches the output; an errorCode of 0 is never written.
        if (commercialEvent.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 133), commercialEvent.errorCode);
        }
        if (commercialEvent.errorMsg != null && !commercialEvent.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 18), commercialEvent.errorMsg);
        }
        if (commercialEvent.campaignType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 68), commercialEvent.campaignType);
        }
        if (commercialEvent.ocpcActionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 45), commercialEvent.ocpcActionType);
        }
        if (commercialEvent.industryFirstLevelId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 69), commercialEvent.industryFirstLevelId);
        }
        if (commercialEvent.adOperationType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 230), commercialEvent.adOperationType);
        }
        // The last type code follows the same non-zero rule, and the object is returned whether or
        // not anything was added.
        if (commercialEvent.webUriSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 56), commercialEvent.webUriSourceType);
        }
        return jSONObject;
    }
}
