/*
 * Maps RewardUiConfig.RewardBarInfo to and from JSON: an integer style, a title and eight bar text
 * strings. parseJson casts the model and overwrites each field from the object, turning JSON nulls
 * into empty strings. toJson writes only the fields that differ from their defaults. A text field
 * that is null and one that is empty are treated the same, so both end up missing from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.RewardUiConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardInfoJsonParser2 implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((RewardUiConfig.RewardBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardUiConfig.RewardBarInfo) model, json);
    }

    private static void parseFields(
            RewardUiConfig.RewardBarInfo info, JSONObject json) {
        // A null object returns early and leaves the model unchanged, including any text fields
        // that are still null.
        if (json == null) {
            return;
        }

        // style becomes 0 when its key is missing or not numeric.
        info.style = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 143));
        info.title = json.optString(
                StringDecrypt.decrypt2(new byte[]{}, 255));
        // Each text field goes through the same step. optString gives "" for a missing key and
        // "null" for a JSON null, and the comparison turns "null" into "". After a parse with a
        // non-null object, no text field is left null.
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }

        info.barText1 = json.optString(
                StringDecrypt.decrypt2(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(info.barText1)) {
            info.barText1 = "";
        }

        info.barText2 = json.optString(StringDecoder.decodeBytes(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(info.barText2)) {
            info.barText2 = "";
        }

        info.barText3 = json.optString(StringDecoder.decodeBytes(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(info.barText3)) {
            info.barText3 = "";
        }

        info.barText4 = json.optString(StringDecoder.decodeBytes(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(info.barText4)) {
            info.barText4 = "";
        }

        info.barText5 = json.optString(
                StringDecrypt.decrypt2(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(info.barText5)) {
            info.barText5 = "";
        }

        info.barText6 = json.optString(
                StringDecrypt.decrypt2(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(info.barText6)) {
            info.barText6 = "";
        }

        info.barText7 = json.optString(
                StringDecrypt.decrypt2(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(info.barText7)) {
            info.barText7 = "";
        }

        info.barText8 = json.optString(StringDecoder.decodeBytes(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(info.barText8)) {
            info.barText8 = "";
        }

    }

    private static JSONObject writeFields(RewardUiConfig.RewardBarInfo info, JSONObject json) {
        // A null target is replaced by a new JSONObject; otherwise the caller's object is filled
        // and returned.
        if (json == null) {
            json = new JSONObject();
        }

        // A style of 0 is treated as unset and left out, and optInt reads the missing key back as
        // 0.
        if (info.style != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 66), info.style);
        }

        // Null and empty strings are skipped alike. For example, a barText3 of null and one of ""
        // both leave the key out, and both parse back as "". The same rule applies to every text
        // field below.
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 104), info.title);
        }

        if (info.barText1 != null && !info.barText1.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 178), info.barText1);
        }

        if (info.barText2 != null && !info.barText2.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 41), info.barText2);
        }

        if (info.barText3 != null && !info.barText3.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 245), info.barText3);
        }

        if (info.barText4 != null && !info.barText4.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 162), info.barText4);
        }

        if (info.barText5 != null && !info.barText5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 149), info.barText5);
        }

        if (info.barText6 != null && !info.barText6.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 186), info.barText6);
        }

        if (info.barText7 != null && !info.barText7.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 97), info.barText7);
        }

        if (info.barText8 != null && !info.barText8.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 185), info.barText8);
        }

        return json;
    }
}
