/*
 * Converts an AdMatrixInfo.MatrixTemplate to and from JSON: the URL, version name, numeric version
 * code and MD5 text of a template. parseJson reads each key with the opt getters, so a missing key
 * gives "" or 0. toJson writes only the fields that are not at their default into the caller's
 * object, creating one when that object is null. The keys come from decoding calls made at
 * runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    private static void parseFields(AdMatrixInfo.MatrixTemplate template, JSONObject json) {
        if (json == null) {
            return;
        }

        template.templateUrl = json.optString(StringDecrypt.decrypt2(new byte[]{}, 62));

        // A JSON null read by optString arrives as the text "null"; it is reset to "" so that it
        // matches the missing-key case.
        if (JSONObject.NULL.toString().equals(template.templateUrl)) {
            template.templateUrl = "";
        }

        template.templateVersion = json.optString(StringDecrypt.decrypt2(new byte[]{}, 104));

        if (JSONObject.NULL.toString().equals(template.templateVersion)) {
            template.templateVersion = "";
        }

        // optLong gives 0 when the key is missing or the value can't be read as a number, which is
        // the same value buildJson treats as unset.
        template.templateVersionCode = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 237));

        template.templateMd5 = json.optString(StringDecrypt.decrypt2(new byte[]{}, 244));

        if (JSONObject.NULL.toString().equals(template.templateMd5)) {
            template.templateMd5 = "";
        }
    }

    private static JSONObject buildJson(AdMatrixInfo.MatrixTemplate template, JSONObject json) {
        // When a target object is passed in, fields are added to it and that same object is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }

        if (template.templateUrl != null && !template.templateUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 98), template.templateUrl);
        }

        if (template.templateVersion != null && !template.templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 40), template.templateVersion);
        }

        if (template.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 254), template.templateVersionCode);
        }

        if (template.templateMd5 != null && !template.templateMd5.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 53), template.templateMd5);
        }

        return json;
    }
}
