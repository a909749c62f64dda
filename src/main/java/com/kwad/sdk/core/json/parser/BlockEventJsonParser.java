/*
 * Converts a block event between its model and a JSONObject: timing numbers, two context strings
 * and a list of stack samples. The JsonParser2 methods cast the model and forward it to static
 * helpers. Parsing gives each stack sample to BlockEvent.StackSample.parseJson, so nested samples
 * are decoded by their own model. When building, optional fields are written only when non-zero or
 * non-empty, while the threshold, interval and sample list are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser2 {
    private static void parseBlockEvent(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 231));
        // The fallback is built by parsing a decoded string with new Long on every call, before
        // the lookup runs, so that string must be a decimal number or a NumberFormatException is
        // thrown even when the key is present.
        blockEvent.blockTimeThreshold = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 231), new Long(StringDecoder.decodeBytes(new byte[]{}, 29)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 216), new Long(StringDecoder.decodeBytes(new byte[]{}, 127)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 241));
        blockEvent.currentActivity = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced before the array lookup, so after parsing a non-null object it is
        // never null, and samples from an earlier parse are dropped even when the input has no
        // array.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 49));
        if (optJSONArray != null) {
            // Each element becomes one StackSample, in array order; optJSONObject gives null for
            // an element that is not an object, and that null is passed to parseJson as it is.
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.StackSample stackTraceSample = new BlockEvent.StackSample();
                stackTraceSample.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceSample);
            }
        }
    }

    private static JSONObject buildBlockEventJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 157), blockEvent.blockDuration);
        }
        // Written without a zero check, so a zero threshold or interval still appears in the
        // output instead of being dropped like the optional fields.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 231), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 60), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 81), blockEvent.calcBlockOverhead);
        }
        String str = blockEvent.currentActivity;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 220), blockEvent.currentActivity);
        }
        String str2 = blockEvent.processName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 172), blockEvent.processName);
        }
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 26), blockEvent.stackTraceSample);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBlockEvent((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBlockEventJson((BlockEvent) jsonModel, jSONObject);
    }
}
