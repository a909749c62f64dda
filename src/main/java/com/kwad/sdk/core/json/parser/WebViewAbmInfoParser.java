/*
 * Carries the single string value of a WebViewAbmInfo to and from a JSONObject. parseJson and
 * toJson cast the generic model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.model.base.WebViewAbmInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewAbmInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebViewAbmInfo((WebViewAbmInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toWebViewAbmJson((WebViewAbmInfo) jsonModel, json);
    }

    private static void parseWebViewAbmInfo(WebViewAbmInfo webViewAbmInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewAbmInfo.value = json.optString(StringDecoder.decodeBytes(new byte[]{}, 166));
        // optString reports a JSON null as "null"; storing "" instead makes it match the
        // missing-key case.
        if (JSONObject.NULL.toString().equals(webViewAbmInfo.value)) {
            webViewAbmInfo.value = "";
        }
    }

    private static JSONObject toWebViewAbmJson(WebViewAbmInfo webViewAbmInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String value = webViewAbmInfo.value;
        // Null and empty values write nothing, and the given or newly made object is returned
        // either way.
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 6), webViewAbmInfo.value);
        }
        return json;
    }
}
