/*
 * Maps the single int status of a ViewStatusModel to and from JSON, with a null input leaving the
 * model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ViewStatusHandler.ViewStatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ViewStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseViewStatus((ViewStatusModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildViewStatusJson((ViewStatusModel) model, json);
    }

    private static void parseViewStatus(ViewStatusModel viewStatusModel, JSONObject json) {
        if (json == null)
            return;
        // optInt yields 0 when the key is missing or not numeric.
        viewStatusModel.status = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 86));
    }

    private static JSONObject buildViewStatusJson(ViewStatusModel viewStatusModel, JSONObject json) {
        JSONObject result = json;
        if (json == null)
            result = new JSONObject();
        // A status of 0 is omitted, and parsing that output gives 0 back, so the value
        // round-trips.
        if (viewStatusModel.status != 0)
            JsonUtils.putValue(result, StringDecrypt.decrypt2(new byte[]{}, 35), viewStatusModel.status);
        return result;
    }
}
