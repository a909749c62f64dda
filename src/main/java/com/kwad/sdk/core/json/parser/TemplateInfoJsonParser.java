/*
 * Converts TemplateInfo's single int field to and from a JSONObject for the JsonParser2 contract,
 * with key names produced by decode and decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TemplateInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplateInfo((TemplateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTemplateInfoJson((TemplateInfo) jsonModel, jSONObject);
    }

    private static void parseTemplateInfo(TemplateInfo templateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A missing or non-numeric value sets version to 0.
        templateInfo.version = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 117));
    }

    private static JSONObject buildTemplateInfoJson(TemplateInfo templateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Version 0 writes no key, so an unset model returns the passed or newly created object
        // unchanged.
        if (templateInfo.version != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 63), templateInfo.version);
        }
        return jSONObject;
    }
}
