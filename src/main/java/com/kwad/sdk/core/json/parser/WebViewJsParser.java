/*
 * Binds a WebViewJsParams model to JSON: a boolean, a string and an int are handled directly. A
 * nested settings object is built as a WebViewAdSettings, filled by that model's own parseJson,
 * and written back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewJsHandler.WebViewJsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.data.model.WebViewAdSettings;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewJsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((WebViewJsParams) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((WebViewJsParams) model, object);
    }

    private static void readFields(WebViewJsParams webViewJsParams, JSONObject jsonObject) {
        if (jsonObject == null) return;
        // optBoolean yields false when the key is absent; optString yields "" there, and an
        // explicit JSON null comes back as "null", which is cleared below.
        webViewJsParams.flag = jsonObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 230));
        webViewJsParams.text = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 238));
        if (JSONObject.NULL.toString().equals(webViewJsParams.text)) {
            webViewJsParams.text = "";
        }
        webViewJsParams.code = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 150));
        // settings is always a fresh object, even when the nested key is absent, in which case
        // optJSONObject passes null to its parseJson.
        webViewJsParams.settings = new WebViewAdSettings();
        webViewJsParams.settings.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 204)));
    }

    private static JSONObject writeFields(WebViewJsParams webViewJsParams, JSONObject jsonObject) {
        if (jsonObject == null) jsonObject = new JSONObject();
        // A false flag, empty text and a code of 0 are all omitted, while settings is handed to
        // putJsonModel with no check.
        if (webViewJsParams.flag) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 246), webViewJsParams.flag);
        }
        String text = webViewJsParams.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 220), webViewJsParams.text);
        }
        if (webViewJsParams.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 247), webViewJsParams.code);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecrypt.decrypt2(new byte[0], 9), webViewJsParams.settings);
        return jsonObject;
    }
}
