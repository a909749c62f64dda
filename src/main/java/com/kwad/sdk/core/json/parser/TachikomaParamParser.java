/*
 * Carries a single template name between a TachikomaParam and JSON. parseJson and toJson cast the
 * model and call readFields and writeFields. Reading turns a JSON null into an empty string, and
 * writing omits a null or empty name, so both cases read back as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaParamParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // ClassCastException for any other model type.
        readFields((TachikomaParam) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonElement, JSONObject element) {
        return writeFields((TachikomaParam) jsonElement, element);
    }

    private static void readFields(TachikomaParam tachikomaParam, JSONObject json) {
        // A null object leaves templateName unchanged.
        if (json != null) {
            tachikomaParam.templateName = json.optString(StringDecrypt.decrypt2(new byte[]{}, 192));
            // optString yields "null" for a JSON null value; store it as empty
            if (JSONObject.NULL.toString().equals(tachikomaParam.templateName)) {
                tachikomaParam.templateName = "";
            }
        }
    }

    private static JSONObject writeFields(TachikomaParam tachikomaParam, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A name of "" is skipped, while any non-empty name is written.
        if (!(tachikomaParam.templateName == null || tachikomaParam.templateName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 132), tachikomaParam.templateName);
        }
        // Returns the given object, or the one created above when null was passed.
        return json;
    }
}
