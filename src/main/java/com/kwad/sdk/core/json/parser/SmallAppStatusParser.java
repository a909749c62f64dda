/*
 * Converts a small-app status report between SmallAppStatusInfo and a JSONObject: one int status
 * plus six string fields. The public JsonParser2 methods cast the model and call private static
 * helpers. Reading fills every field, using 0 or "" when a key is absent. Writing omits every
 * field that holds that default, so the two methods agree on what "not set" means.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.commercial.smallApp.SmallAppStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SmallAppStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSmallAppStatus((SmallAppStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SmallAppStatusInfo) jsonModel, jSONObject);
    }

    private static void parseSmallAppStatus(SmallAppStatusInfo smallAppStatusInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 for a missing or non-numeric value. That 0 is what toJson later
            // treats as unset.
            smallAppStatusInfo.status = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 176));
            smallAppStatusInfo.url = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 212));
            // Each string follows the same pattern: optString yields "" when the key is missing
            // and "null" when its value is JSON null, and both end up as "". For example, {"x":
            // null} read under key x becomes "" rather than the four-letter text.
            if (smallAppStatusInfo.url.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.url = "";
            }
            smallAppStatusInfo.appId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 194));
            if (smallAppStatusInfo.appId.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.appId = "";
            }
            smallAppStatusInfo.appPath = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 73));
            if (smallAppStatusInfo.appPath.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.appPath = "";
            }
            smallAppStatusInfo.errorCode = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 164));
            if (smallAppStatusInfo.errorCode.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.errorCode = "";
            }
            smallAppStatusInfo.errorMsg = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 173));
            if (smallAppStatusInfo.errorMsg.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.errorMsg = "";
            }
            smallAppStatusInfo.extraData = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 162));
            if (smallAppStatusInfo.extraData.equals(JSONObject.NULL.toString())) {
                smallAppStatusInfo.extraData = "";
            }
        }
    }

    /**
     * The caller may pass an existing object to add to; a null one is replaced by a new
     * JSONObject, which is returned either way.
     */
    private static JSONObject toJson(SmallAppStatusInfo smallAppStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Status 0 is skipped because optInt would produce 0 anyway when the key is missing.
        // Writing it would add output without changing what parseSmallAppStatus recovers.
        if (smallAppStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 17), smallAppStatusInfo.status);
        }
        // The null check comes first so the equals call never runs on a null field; null and ""
        // are both left out of the output.
        if (!(smallAppStatusInfo.url == null || smallAppStatusInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 116), smallAppStatusInfo.url);
        }
        if (!(smallAppStatusInfo.appId == null || smallAppStatusInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 22), smallAppStatusInfo.appId);
        }
        if (!(smallAppStatusInfo.appPath == null || smallAppStatusInfo.appPath.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 240), smallAppStatusInfo.appPath);
        }
        if (!(smallAppStatusInfo.errorCode == null || smallAppStatusInfo.errorCode.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 110), smallAppStatusInfo.errorCode);
        }
        if (!(smallAppStatusInfo.errorMsg == null || smallAppStatusInfo.errorMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 45), smallAppStatusInfo.errorMsg);
        }
        if (!(smallAppStatusInfo.extraData == null || smallAppStatusInfo.extraData.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 184), smallAppStatusInfo.extraData);
        }
        return jSONObject;
    }
}
