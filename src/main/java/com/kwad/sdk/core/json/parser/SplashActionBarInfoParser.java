/*
 * Maps a splash action bar model to and from a JSONObject: a title string and a nested
 * download-text object. The public methods cast the JsonModel to AdMatrixInfo.SplashActionBarInfo
 * and call private helpers. The nested part is handed off to the DownloadTexts model's own
 * parseJson, and on the way out to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    private static void parseSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            splashActionBarInfo.title = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 66));
            if (splashActionBarInfo.title.equals(JSONObject.NULL.toString())) {
                splashActionBarInfo.title = "";
            }
            // A new DownloadTexts is built on every parse with a non-null JSONObject, replacing
            // any earlier instance. Whatever optJSONObject returns, including null when the key is
            // missing or not an object, is passed to its parseJson.
            splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
            splashActionBarInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 70)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The title is skipped when null or "", which matches the "" that parsing produces for a
        // missing or JSON-null title.
        if (!(splashActionBarInfo.title == null || splashActionBarInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 58), splashActionBarInfo.title);
        }
        // The nested model is handed to putJsonModel without a null check, even though the title
        // field has one.
        JsonUtils.putJsonModel(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 72), splashActionBarInfo.downloadTexts);
        return jSONObject;
    }
}
