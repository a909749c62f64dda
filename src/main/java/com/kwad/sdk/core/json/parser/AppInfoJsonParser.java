/*
 * Maps an AppInfo model to and from a JSONObject: parseJson fills the model's fields from the
 * object, and toJson writes them back out, each casting the generic JsonModel and handing off to a
 * private static worker. Every key comes from a StringDecoder or StringDecrypt call made at run
 * time, and reading and writing use separate calls, so a field round-trips only when both calls
 * yield the same key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.download.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type; the parser holds no
        // state, so one instance can serve every call.
        parseAppInfo((AppInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAppInfoJson((AppInfo) jsonModel, jSONObject);
    }

    /**
     * Each field is overwritten, so a key missing from the object resets that field to "" or 0
     * instead of keeping its old value; a null object leaves the model untouched.
     */
    private static void parseAppInfo(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optString returns "" for a missing key and the text "null" for a JSON null, so this
        // check turns both a JSON null and a literal "null" string into "".
        appInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }

        appInfo.pkgName = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }

        appInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }

        // Missing or non-numeric values become 0, which buildAppInfoJson then treats as unset.
        appInfo.versionCode = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 142));

        appInfo.size = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 247));

        appInfo.md5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }

        appInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }

        appInfo.icon = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }

        appInfo.description = jSONObject.optString(StringDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(appInfo.description)) {
            appInfo.description = "";
        }
    }

    /**
     * Adds keys to the caller's object, replacing any with the same name, and returns that same
     * object; a new one is made only when null is passed.
     */
    private static JSONObject buildAppInfoJson(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Null and empty strings are skipped, and parseAppInfo reads a missing key back as "", so
        // dropping them loses nothing.
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 5), appInfo.appName);
        }
        if (appInfo.pkgName != null && !appInfo.pkgName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 73), appInfo.pkgName);
        }
        if (appInfo.version != null && !appInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 209), appInfo.version);
        }
        // Example: with versionCode 0 and size 0 and only appName set, the result holds a single
        // key.
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), appInfo.versionCode);
        }
        if (appInfo.size != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), appInfo.size);
        }
        if (appInfo.md5 != null && !appInfo.md5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 86), appInfo.md5);
        }
        if (appInfo.url != null && !appInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 162), appInfo.url);
        }
        if (appInfo.icon != null && !appInfo.icon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 87), appInfo.icon);
        }
        if (appInfo.description != null && !appInfo.description.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 174), appInfo.description);
        }
        return jSONObject;
    }
}
