/*
 * Converts the templateId string of a TachikomaTemplateState to and from JSON, with the public
 * methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaTemplateJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaTemplateState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaTemplateState) model, json);
    }

    /**
     * A null object returns early; a missing key gives empty, and a JSON null, seen by optString
     * as the text null, is mapped to empty as well.
     */
    private static void parseFields(TachikomaTemplateState obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.templateId = json.optString(StringDecoder
                .decodeBytes(new byte[0], 52));
        if (JSONObject.NULL.toString().equals(obj.templateId)) {
            obj.templateId = "";
        }
    }

    private static JSONObject buildJson(TachikomaTemplateState obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a non-null, non-empty id is added, either to the given object or to a new one when
        // none was passed, and that object is returned.
        if (obj.templateId != null && !obj.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 154), obj.templateId);
        }

        return json;
    }
}
