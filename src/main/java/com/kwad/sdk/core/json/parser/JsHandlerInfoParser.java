/*
 * Maps the two int codes and the message string of a JsHandlerInfo to and from JSON. Reading uses
 * optInt and optString, so absent keys give 0 and an empty string. Writing leaves out codes equal
 * to 0 and messages that are null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsHandlerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The cast throws ClassCastException for a model that is not a JsHandlerInfo.
        readFields((JsHandlerInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((JsHandlerInfo) model, obj);
    }

    /**
     * A null source returns at once, and the existing codes and message are kept.
     */
    private static void readFields(JsHandlerInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        instance.resultCode = obj.optInt(StringDecoder.decodeBytes(new byte[]{}, 130));
        instance.errorCode = obj.optInt(StringDecoder.decodeBytes(new byte[]{}, 193));
        // optString returns the text of JSONObject.NULL for a JSON null, so that case is turned
        // into an empty message here.
        instance.errorMsg = obj.optString(StringDecoder.decodeBytes(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(instance.errorMsg)) {
            instance.errorMsg = "";
        }

    }

    /**
     * Creates the target object only when none is given, and returns the same object so calls can
     * be chained.
     */
    private static JSONObject writeFields(JsHandlerInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        if (instance.resultCode != 0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 24), instance.resultCode);
        }
        if (instance.errorCode != 0) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 110), instance.errorCode);
        }
        if (instance.errorMsg != null && !instance.errorMsg.equals("")) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 91), instance.errorMsg);
        }
        return obj;
    }
}
