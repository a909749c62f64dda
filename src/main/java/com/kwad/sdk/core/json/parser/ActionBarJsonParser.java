/*
 * Reads and writes the three show-time values of an action-bar info model against a JSONObject.
 * parseJson and toJson are the JsonParser2 entry points: each casts the generic model and hands it
 * to a private static helper, so the class holds no state and one instance can serve many models.
 * Parsing leaves the model untouched when the JSONObject is null. Building fills the object the
 * caller passes in, or a new one when that is null.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ActionBarJsonParser implements JsonParser2 {
    /**
     * Each optLong yields 0 when its key is absent or not numeric, so a missing field overwrites
     * the model's time with 0 rather than keeping the old value.
     */
    private static void parseActionBar(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        actionBarInfo.translateBtnShowTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 173));
        actionBarInfo.lightBtnShowTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 245));
        actionBarInfo.cardShowTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 48));
    }

    /**
     * Zero times are skipped, so a model whose times are all 0 returns the input object unchanged,
     * or an empty new one.
     */
    private static JSONObject buildActionBarJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 21), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 84), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 248), actionBarInfo.cardShowTime);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseActionBar((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildActionBarJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }
}
