/*
 * Reads and writes the single packageName field of AppPackageInfo through a JSONObject. Reading
 * falls back to an empty string for a missing or null value, and writing omits an empty or null
 * name, so the two helpers agree that "" means unset.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppPackageHandler.AppPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AppPackageJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AppPackageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AppPackageInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves packageName as it was.
     */
    private static void readFromJson(AppPackageInfo appPackageInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            appPackageInfo.packageName = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 13));
            // A JSON null comes back from optString as the text "null", which is reset to "".
            if (JSONObject.NULL.toString().equals(appPackageInfo.packageName)) {
                appPackageInfo.packageName = "";
            }
        }
    }

    private static JSONObject writeToJson(AppPackageInfo appPackageInfo, JSONObject jSONObject) {
        // Without a target object a new one is created; otherwise the name is written into the
        // given object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(appPackageInfo.packageName == null || appPackageInfo.packageName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 209), appPackageInfo.packageName);
        }
        return jSONObject;
    }
}
