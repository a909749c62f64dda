/*
 * Converts a matrix ad template model to and from a JSONObject. parseJson and toJson cast the
 * generic model to the template type and pass it to a private static reader or writer. The reader
 * fills the template id and render type. The writer copies them back out, leaving out any value
 * still at its zero or empty default.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdMatrixTemplateParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTemplateJson((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
    }

    private static void parseTemplate(final AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, final JSONObject jSONObject) {
        // A null source returns before any field is assigned, so the template keeps whatever
        // values it already had.
        if (jSONObject == null) {
            return;
        }
        baseMatrixTemplate.templateId = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 72));
        // optString gives the text "null" for a JSON null value, so that text is turned into ""
        // and is then skipped when writing.
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        baseMatrixTemplate.renderType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 57));
    }

    private static JSONObject buildTemplateJson(final AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        // A null target is replaced by a new object, so the caller always gets a non-null result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 228), baseMatrixTemplate.templateId);
        }
        // A render type of 0 is left out; 0 is also what optInt assigns when the key is missing.
        if (baseMatrixTemplate.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 212), baseMatrixTemplate.renderType);
        }
        return jSONObject;
    }
}
