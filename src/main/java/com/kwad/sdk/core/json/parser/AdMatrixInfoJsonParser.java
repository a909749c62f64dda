/*
 * Reads and writes the fields of a ContainerInfo to and from an org.json object, with parseJson
 * and toJson each casting the generic model and handing it to one private static helper. Parsing
 * copies three strings and a boolean, then turns a "null" string (what optString yields for
 * JSONObject.NULL) into an empty string. It then builds fresh nested models and lets each parse
 * its own sub-object. Serializing writes only non-empty strings and a true flag, then attaches
 * both nested models.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.config.container.ContainerInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdMatrixInfoJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // The cast throws ClassCastException if given any model other than a ContainerInfo.
        parseAdMatrixInfo((ContainerInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildAdMatrixInfoJson((ContainerInfo) object, json);
    }

    private static void parseAdMatrixInfo(ContainerInfo object, JSONObject json) {
        // A null source leaves every field of the model as it was.
        if (json == null) return;
        object.name = json.optString(StringDecrypt.decrypt(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(object.name)) object.name = "";
        object.desc = json.optString(StringDecoder.decodeBytes(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(object.desc)) object.desc = "";
        object.visible = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 69));
        object.url = json.optString(StringDecoder.decodeBytes(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(object.url)) object.url = "";
        // Nested models are replaced on every parse; optJSONObject yields null when the key is
        // missing or its value is not an object, and that null is passed straight to the nested
        // parseJson.
        object.itemInfo = new com.kwad.sdk.container.config.model.ContainerItemInfo();
        object.itemInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 198)));
        object.containerInfo = new ContainerInfo();
        object.containerInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 178)));
    }

    private static JSONObject buildAdMatrixInfoJson(ContainerInfo object, JSONObject json) {
        // With no target a new object is built; otherwise keys are added to the caller's object,
        // which is then returned.
        if (json == null) json = new JSONObject();
        if (object.name != null && !object.name.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 199), object.name);
        }
        if (object.desc != null && !object.desc.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 254), object.desc);
        }
        // False is skipped because optBoolean already reads a missing key as false.
        if (object.visible) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 144), object.visible);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 29), object.url);
        }

        JsonUtils.putJsonModel(json, StringDecrypt.decrypt(new byte[]{}, 122), object.itemInfo);

        JsonUtils.putJsonModel(json, StringDecrypt.decrypt(new byte[]{}, 254), object.containerInfo);
        return json;
    }
}
