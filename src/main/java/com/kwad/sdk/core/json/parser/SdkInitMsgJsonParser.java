/*
 * Maps an SDKInitMsg model, a set of numeric counters and timings plus one error text, to and from
 * a JSONObject. The JsonParser2 methods cast the model and delegate to private static helpers
 * keyed by decoded strings. On output, numeric fields left at zero and empty text are omitted, and
 * initStatus is the one field always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SdkInitMsgJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseFields((SDKInitMsg) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildJson((SDKInitMsg) model, object);
    }

    private static void parseFields(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric value, the same value buildJson skips.
        initMsg.launchIntervalTime = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 88));
        initMsg.totalDurationTime = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 245));
        // Unlike the other fields, a missing initStatus falls back to a default that comes from
        // parsing the decoded text as a decimal integer, so it need not be 0. new Integer throws
        // NumberFormatException if that text is not numeric.
        initMsg.initStatus = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 248), new Integer(StringDecoder.decodeBytes(new byte[]{}, 201)).intValue());
        initMsg.errorReason = json.optString(StringDecoder.decodeBytes(new byte[]{}, 123));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(initMsg.errorReason)) {
            initMsg.errorReason = "";
        }
        initMsg.initCount = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 105));
        initMsg.initProcess = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 217));
        initMsg.initThread = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 165));
        initMsg.intDynamicSDK = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 124));
        initMsg.intBuildNumber = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 141));
    }

    /**
     * Fills the passed object, creating one when it is null, and returns it so callers can write
     * into an existing JSON.
     */
    private static JSONObject buildJson(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (initMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 194), initMsg.launchIntervalTime);
        }
        if (initMsg.totalDurationTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 238), initMsg.totalDurationTime);
        }
        // Written unconditionally, so a status of 0 still appears in the output. If it were
        // skipped, reading it back would give the fallback default rather than 0.
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 53), initMsg.initStatus);
        if (initMsg.errorReason != null && !initMsg.errorReason.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 8), initMsg.errorReason);
        }
        if (initMsg.initCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 79), initMsg.initCount);
        }
        if (initMsg.initProcess != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 25), initMsg.initProcess);
        }
        if (initMsg.initThread != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 216), initMsg.initThread);
        }
        if (initMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 205), initMsg.intDynamicSDK);
        }
        if (initMsg.intBuildNumber != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 107), initMsg.intBuildNumber);
        }
        return json;
    }
}
