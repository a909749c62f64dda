/*
 * Reads and writes the three integer layout values of an AdInfo.CutRuleInfo, with toJson omitting
 * any that equal zero.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdInfo.CutRuleInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdInfo.CutRuleInfo) model, object);
    }

    private static void readFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        // With a null source nothing changes; otherwise each optInt yields 0 for an absent or
        // non-numeric key, and a value such as 12.7 is truncated to 12.
        if (jsonObject == null) return;
        cutRuleInfo.picHeight = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 168));
        cutRuleInfo.viewTopMargin = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 104));
        cutRuleInfo.safeAreaHeight = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 159));
    }

    private static JSONObject writeFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jsonObject) {
        // A null target is replaced by a new JSONObject, while a supplied one is filled in place
        // and returned.
        if (jsonObject == null) jsonObject = new JSONObject();
        // Zero doubles as the not-set value: picHeight 0 writes nothing, so a zero height cannot
        // be told apart from an absent one in the output.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 213), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 192), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 6), cutRuleInfo.safeAreaHeight);
        }
        return jsonObject;
    }
}
