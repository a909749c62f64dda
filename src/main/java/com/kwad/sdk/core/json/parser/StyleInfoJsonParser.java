/*
 * Reads and writes the title text of AdMatrixInfo.StyleInfo through a JSONObject. A missing key or
 * JSON null reads as an empty string, and the writer skips a null or empty title, so both paths
 * treat "" as unset.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    /**
     * When the object is null the title keeps its old value.
     */
    private static void readFromJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            styleInfo.title = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 196));
            // optString reports a JSON null as "null", which is converted to "".
            if (JSONObject.NULL.toString().equals(styleInfo.title)) {
                styleInfo.title = "";
            }
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        // A new object is made only when none is passed; the given one is returned after it is
        // filled.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(styleInfo.title == null || styleInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 62), styleInfo.title);
        }
        return jSONObject;
    }
}
