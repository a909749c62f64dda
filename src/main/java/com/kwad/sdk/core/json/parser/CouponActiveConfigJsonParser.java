/*
 * Reads and writes SdkConfigData.CouponActiveConfig JSON. The config holds a pop-up time, three
 * titles, two video numbers and three nested models. parseJson creates new TemplateConfig and
 * ActivityInfo instances and hands each one its own sub-object. toJson writes the scalars that are
 * nonzero or non-empty, then serializes the nested models through JsonUtils.putJsonModel. Both
 * entry points cast the model first, so any other JsonModel type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CouponActiveConfigJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((SdkConfigData.CouponActiveConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((SdkConfigData.CouponActiveConfig) model, json);
    }

    private static void parseFields(
            SdkConfigData.CouponActiveConfig config, JSONObject json) {
        // Returning on null keeps every existing value, including the nested models; any other
        // input replaces every field.
        if (json == null) {
            return;
        }

        // optInt falls back to 0 when the key is missing or the value is not a number.
        config.popUpShowTimeSeconds = json.optInt(
                StringDecoder.decodeBytes(new byte[]{}, 219));
        config.title = json.optString(
                StringDecoder.decodeBytes(new byte[]{}, 221));
        // optString also returns the text "null" for a JSON null, and that text is stored as an
        // empty string. The same step follows each title below.
        if (JSONObject.NULL.toString().equals(config.title)) {
            config.title = "";
        }

        config.secondTitle = json.optString(StringDecrypt.decrypt2(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(config.secondTitle)) {
            config.secondTitle = "";
        }

        config.bottomTitle = json.optString(
                StringDecoder.decodeBytes(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(config.bottomTitle)) {
            config.bottomTitle = "";
        }

        config.videoThreshold = json.optInt(
                StringDecoder.decodeBytes(new byte[]{}, 58));
        config.videoSeconds = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 158));
        // Each nested model is a new instance that replaces the previous one. optJSONObject
        // returns null when the key is missing or holds a non-object, and that result goes
        // straight to the child's parseJson.
        config.couponOpenConfig = new TemplateConfig();
        config.couponOpenConfig.parseJson(
                json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 235)));
        config.couponInfoConfig = new TemplateConfig();
        config.couponInfoConfig.parseJson(
                json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 222)));
        config.activityInfo = new ActivityInfo();
        config.activityInfo.parseJson(
                json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 5)));
    }

    private static JSONObject writeFields(
            SdkConfigData.CouponActiveConfig config, JSONObject json) {
        // A missing target is created here; a target that is passed in is filled in place.
        if (json == null) {
            json = new JSONObject();
        }

        // Zero and empty values are skipped. For example, a videoSeconds of 0 is never written,
        // and optInt reads the missing key back as 0.
        if (config.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 16), config.popUpShowTimeSeconds);
        }

        if (config.title != null && !config.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 114), config.title);
        }

        if (config.secondTitle != null && !config.secondTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 139), config.secondTitle);
        }

        if (config.bottomTitle != null && !config.bottomTitle.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 162), config.bottomTitle);
        }

        if (config.videoThreshold != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 165), config.videoThreshold);
        }

        if (config.videoSeconds != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 208), config.videoSeconds);
        }

        // The three nested models go to putJsonModel without the default check that the scalar
        // fields above get.
        JsonUtils.putJsonModel(json, StringDecoder.decodeBytes(new byte[]{}, 106), config.couponOpenConfig);
        JsonUtils.putJsonModel(json, StringDecrypt.decrypt2(new byte[]{}, 89), config.couponInfoConfig);
        JsonUtils.putJsonModel(json, StringDecrypt.decrypt2(new byte[]{}, 70), config.activityInfo);
        return json;
    }
}
