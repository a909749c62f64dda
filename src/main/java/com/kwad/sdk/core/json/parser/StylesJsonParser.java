/*
 * Converts the templateList of AdMatrixInfo.Styles to and from a JSON array of template objects.
 * Reading creates one AdMatrixInfo.MatrixTemplate per element and lets it parse itself. Writing
 * passes the whole list to JsonUtils under one key. parseJson and toJson cast the generic model
 * before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is reset before the array lookup, so absent data leaves an empty list
            // rather than null or the old templates.
            styles.templateList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 19));
            if (optJSONArray != null) {
                // Each element adds one template, so the list length always matches the array
                // length. An element that is not an object becomes a null argument to parseJson.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                    matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                    styles.templateList.add(matrixTemplate);
                }
            }
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written as it is, with no null or empty check.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 34), styles.templateList);
        return jSONObject;
    }
}
