/*
 * Converts an ActivityInfo model to and from a JSONObject holding its two integer fields,
 * actTypeId and sceneTypeId. parseJson fills the model from the object, and toJson writes the
 * model into a given or new object. A missing key reads as 0 and toJson skips zeros, so 0 means
 * "unset" in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast throws ClassCastException for any other model type, so this parser must be
        // paired only with ActivityInfo.
        parseActivityInfo((ActivityInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildActivityInfoJson((ActivityInfo) jsonModel, object);
    }

    private static void parseActivityInfo(ActivityInfo model, JSONObject optJsonObject) {
        // A null object leaves the model's current values in place rather than resetting them to
        // 0.
        if (optJsonObject == null) {
            return;
        }
        model.actTypeId = optJsonObject.optInt(StringDecrypt.decode(new byte[]{}, 83));
        model.sceneTypeId = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 254));
    }

    // Only non-zero values are written
    private static JSONObject buildActivityInfoJson(ActivityInfo model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.actTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 27), model.actTypeId);
        }
        if (model.sceneTypeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 10), model.sceneTypeId);
        }
        return jsonObject;
    }
}
