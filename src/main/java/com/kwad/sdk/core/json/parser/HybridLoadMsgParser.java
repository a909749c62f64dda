/*
 * Maps a hybrid page load report between a JSONObject and the model: scene id, H5 version, load
 * type, state, interval, failure state and reason, page URL and package URL. Public interface
 * methods cast the model and forward to private static helpers. Parsing normalises the strings so
 * none end up null or "null", and integers default to 0. Writing leaves out empty strings and zero
 * integers, so a field appears in the output only when it carries a value. interval is kept as a
 * string on both paths, not as a number.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((HybridLoadMsg) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((HybridLoadMsg) model, jsonObject);
    }

    private static void parseJson(HybridLoadMsg hybridLoadMsg, JSONObject jsonObject) {
        // Null input changes nothing, so the fields keep whatever the model held before.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back as the text "null"; store it as empty.
        hybridLoadMsg.sceneId = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},130));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},254));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt returns 0 for an absent key and also for a value that cannot be read as a number,
        // so here 0 cannot be told apart from missing.
        hybridLoadMsg.loadType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{},93));
        hybridLoadMsg.state = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{},151));
        // optString turns a numeric JSON value into its text, so an interval sent as 1500 is
        // stored as "1500".
        hybridLoadMsg.interval = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},156));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        // failState follows the same 0 default as loadType and state.
        hybridLoadMsg.failState = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},222));
        hybridLoadMsg.failReason = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},22));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{},109));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{},33));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    private static JSONObject toJson(HybridLoadMsg hybridLoadMsg, JSONObject jsonObject) {
        // A caller-supplied object is filled in place and returned; only a null one is replaced by
        // a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},95), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},130), hybridLoadMsg.h5Version);
        }
        // Zero is treated as unset, so a real value of 0 is not written, and it reads back as 0
        // through optInt anyway.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},252), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},116), hybridLoadMsg.state);
        }
        // interval is written as the string it was read as, so numeric input 1500 goes back out as
        // "1500".
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},227), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},220), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},114), hybridLoadMsg.failReason);
        }
        // Both URLs are copied unchanged; nothing here checks their form.
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},82), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},137), hybridLoadMsg.packageUrl);
        }
        return jsonObject;
    }

}
