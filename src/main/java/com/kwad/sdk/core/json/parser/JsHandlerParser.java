/*
 * Reads and writes the creative id and ad style of a creative data model. Unlike most parsers
 * here, the reader supplies explicit fallbacks, and the writer puts both values without testing
 * them.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.CreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsHandlerParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((CreativeHandler.CreativeData) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((CreativeHandler.CreativeData) model, object);
    }

    private static void readFields(CreativeHandler.CreativeData creativeData, JSONObject json) {
        if (json != null) {
            // The fallback values are parsed from decoded text by Long and Integer on every call,
            // before optLong and optInt run, whether or not the key is present.
            creativeData.creativeId = json.optLong(StringDecoder.decodeBytes(new byte[0], 246), new Long(StringDecoder.decodeBytes(new byte[0], 68)).longValue());
            creativeData.adStyle = json.optInt(StringDecoder.decodeBytes(new byte[0], 6), new Integer(StringDecrypt.decrypt2(new byte[0], 248)).intValue());
        }
    }

    private static JSONObject writeFields(CreativeHandler.CreativeData creativeData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both fields are put without a zero test, so a creative id of 0 is handed to putValue as
        // well.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 157), creativeData.creativeId);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 105), creativeData.adStyle);
        return json;
    }
}
