/*
 * Reads and writes the four long fields of a FeedErrorInfo as JSON numbers. Reading takes each
 * field with optLong, so a missing or non-numeric value becomes 0. Writing skips any field equal
 * to 0, which is the same value optLong supplies for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedErrorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The cast throws ClassCastException if the model is not a FeedErrorInfo.
        readFields((FeedErrorInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((FeedErrorInfo) model, obj);
    }

    /**
     * A null source resets nothing. Otherwise all four fields are overwritten, with 0 for any key
     * that is absent.
     */
    private static void readFields(FeedErrorInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        instance.materialType = obj.optLong(StringDecrypt.decrypt(new byte[]{}, 218));
        instance.width = obj.optLong(StringDecoder.decodeBytes(new byte[]{}, 201));
        instance.feedType = obj.optLong(StringDecoder.decodeBytes(new byte[]{}, 210));
        instance.errorType = obj.optLong(StringDecoder.decodeBytes(new byte[]{}, 15));

    }

    /**
     * A null target is replaced by a new object. A non-null target is filled in place and
     * returned.
     */
    private static JSONObject writeFields(FeedErrorInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        // A zero value is left out, so only non-zero fields add keys to the output.
        if (instance.materialType != 0) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 208), instance.materialType);
        }
        if (instance.width != 0) {
            JsonUtils.putValue(obj, StringDecrypt.decrypt(new byte[]{}, 68), instance.width);
        }
        if (instance.feedType != 0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 206), instance.feedType);
        }
        if (instance.errorType != 0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 13), instance.errorType);
        }
        return obj;
    }
}
