/*
 * Reads and writes the two fields of AdMatrixInfo.InstalledActivateInfo, a boolean switch and a
 * long time, against a JSONObject whose keys are produced by decoder calls. Both interface methods
 * cast the model and hand off to private static helpers, so they must only be given that nested
 * type.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
    }

    /**
     * Returns early on null without touching the model. Absent keys give false and 0, the defaults
     * of optBoolean and optLong.
     */
    private static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        installedActivateInfo.cardSwitch = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 199));
        installedActivateInfo.showTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 251));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        // When the caller passes an object, the fields are added into it and that same instance is
        // returned. Otherwise a new one is created.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true and non-zero values are written, so false and 0 show up as the key's absence.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 54), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 227), installedActivateInfo.showTime);
        }
        return jSONObject;
    }
}
