/*
 * Converts a toggle config item's two string fields between a JSONObject and the model. The public
 * JsonParser methods cast the generic model and hand it to private typed helpers. Reading leaves
 * neither field null, and writing skips empty values, so each omitted key reads back as an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.ToggleConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ConfigItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a ConfigItemInfo, and toJson below behaves
        // the same way.
        parseJson((ToggleConfigItem.ConfigItemInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ToggleConfigItem.ConfigItemInfo) model, jsonObject);
    }

    private static void parseJson(ToggleConfigItem.ConfigItemInfo configItemInfo, JSONObject jsonObject) {
        // A null source leaves the model's fields as they were instead of clearing them.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back as the text "null"; store it as empty.
        configItemInfo.firstValue = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},4));
        if (JSONObject.NULL.toString().equals(configItemInfo.firstValue)) {
            configItemInfo.firstValue = "";
        }
        // optString gives "" when the key is absent, so after these checks neither field is null.
        configItemInfo.secondValue = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{},13));
        if (JSONObject.NULL.toString().equals(configItemInfo.secondValue)) {
            configItemInfo.secondValue = "";
        }
    }

    private static JSONObject toJson(ToggleConfigItem.ConfigItemInfo configItemInfo, JSONObject jsonObject) {
        // With a null target a fresh object is built; otherwise keys are added into the caller's
        // object, which is also returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty values are left out rather than written as empty strings.
        if (configItemInfo.firstValue != null && !configItemInfo.firstValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},136), configItemInfo.firstValue);
        }
        if (configItemInfo.secondValue != null && !configItemInfo.secondValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},62), configItemInfo.secondValue);
        }
        return jsonObject;
    }

}
