/*
 * Maps a block-detail record of two strings and two flags to and from a JSONObject. The public
 * JsonParser2 methods cast the model and pass it to static helpers that keep no state. Parsing
 * turns absent or JSON-null strings into empty text. Building writes only non-empty strings and
 * true flags, so default values add no keys to the output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockDetail;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class BlockDetailJsonParser implements JsonParser2 {
    private static void parseBlockDetail(BlockDetail blockDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockDetail.className = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 25));
        // optString turns a JSON null value into the text "null", so that text is mapped back to
        // an empty string; a literal "null" string in the input is cleared the same way.
        if (JSONObject.NULL.toString().equals(blockDetail.className)) {
            blockDetail.className = "";
        }
        blockDetail.errorMsg = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(blockDetail.errorMsg)) {
            blockDetail.errorMsg = "";
        }
        // Both flags become false when their key is absent or not a boolean.
        blockDetail.isFatal = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 100));
        blockDetail.isUiThread = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 6));
    }

    private static JSONObject buildBlockDetailJson(BlockDetail blockDetail, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = blockDetail.className;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 111), blockDetail.className);
        }
        String str2 = blockDetail.errorMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 197), blockDetail.errorMsg);
        }
        // False flags are omitted, so a reader that falls back to false gets the same value back.
        if (blockDetail.isFatal) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 19), blockDetail.isFatal);
        }
        if (blockDetail.isUiThread) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 193), blockDetail.isUiThread);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBlockDetail((BlockDetail) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBlockDetailJson((BlockDetail) jsonModel, jSONObject);
    }
}
