/*
 * Copies a small-app jump target's three string fields between AdInfo.SmallAppJumpInfo and a
 * JSONObject. parseJson and toJson cast the JsonModel and hand off to private helpers. Empty
 * strings are the "absent" value in both directions: parsing turns missing or null keys into "",
 * and writing skips "", so a round trip keeps absent fields absent.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SmallAppJumpInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }

    /**
     * optString returns "" for a missing key. For a JSON null it returns the text "null", which
     * the equality checks turn back into "". A real value of "null" is cleared the same way.
     */
    private static void parseSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            smallAppJumpInfo.smallAppJumpUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 71));
            if (smallAppJumpInfo.smallAppJumpUrl.equals(JSONObject.NULL.toString())) {
                smallAppJumpInfo.smallAppJumpUrl = "";
            }
            smallAppJumpInfo.originId = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 225));
            if (smallAppJumpInfo.originId.equals(JSONObject.NULL.toString())) {
                smallAppJumpInfo.originId = "";
            }
            smallAppJumpInfo.mediaSmallAppId = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 234));
            if (smallAppJumpInfo.mediaSmallAppId.equals(JSONObject.NULL.toString())) {
                smallAppJumpInfo.mediaSmallAppId = "";
            }
        }
    }

    private static JSONObject toJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A field is written only when it is neither null nor empty. A parsed "" therefore
        // produces no key, and reading the output back gives "" again.
        if (!(smallAppJumpInfo.smallAppJumpUrl == null || smallAppJumpInfo.smallAppJumpUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 212), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (!(smallAppJumpInfo.originId == null || smallAppJumpInfo.originId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 75), smallAppJumpInfo.originId);
        }
        if (!(smallAppJumpInfo.mediaSmallAppId == null || smallAppJumpInfo.mediaSmallAppId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 148), smallAppJumpInfo.mediaSmallAppId);
        }
        return jSONObject;
    }
}
