/*
 * Maps an AppInfo's url and packageName to and from a JSON object. parseJson and toJson cast the
 * model and pass it to readFields and writeFields, and each side builds its keys with its own
 * StringDecrypt or StringDecoder calls. Empty strings are left out on write and come back as "" on
 * read, so a null field becomes "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class AppInfoJsonParser2 implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AppInfo.
        readFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo obj, org.json.JSONObject jSONObject) {
        // A null object leaves obj untouched.
        if (jSONObject != null) {

            obj.url = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 108));
            
            // optString gives "" for a missing key and the text "null" for a JSON null, so this
            // check turns both cases into "".
            if (org.json.JSONObject.NULL.toString().equals(obj.url)) {
                obj.url = "";
            }

            obj.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 158));
            
            if (org.json.JSONObject.NULL.toString().equals(obj.packageName)) {
                obj.packageName = "";
            }

        }
    }

    private static org.json.JSONObject writeFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo obj, org.json.JSONObject jSONObject) {
        // With no object passed in, a new one is made; otherwise fields are added to the caller's
        // object, which is also returned.
        if (jSONObject == null) {
            jSONObject = new org.json.JSONObject();
        }
        if (obj.url != null && !obj.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 189), obj.url);
        }
        if (obj.packageName != null && !obj.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), obj.packageName);
        }
        return jSONObject;
    }
}
