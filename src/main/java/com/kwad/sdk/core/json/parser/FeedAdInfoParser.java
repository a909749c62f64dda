/*
 * Maps an AdStyleInfo.FeedAdInfo to and from JSON. Its two fields are a template string and a
 * double height ratio, read with the org.json opt methods and written only when they differ from
 * their empty or zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The cast throws ClassCastException for any model that is not a FeedAdInfo.
        readFields((AdStyleInfo.FeedAdInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((AdStyleInfo.FeedAdInfo) model, obj);
    }

    /**
     * A null source returns at once and leaves both fields unchanged.
     */
    private static void readFields(AdStyleInfo.FeedAdInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        instance.templateConfig = obj.optString(StringDecoder.decodeBytes(new byte[]{}, 202));
        // JSON null comes back from optString as the text of JSONObject.NULL, so it is stored as
        // an empty string instead.
        if (JSONObject.NULL.toString().equals(instance.templateConfig)) {
            instance.templateConfig = "";
        }

        // optDouble gives NaN, not 0, when the key is missing or the value cannot be read as a
        // number.
        instance.heightRatio = obj.optDouble(StringDecoder.decodeBytes(new byte[]{}, 227));
    }

    private static JSONObject writeFields(AdStyleInfo.FeedAdInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        if (instance.templateConfig != null && !instance.templateConfig.equals("")) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 241), instance.templateConfig);
        }
        // A ratio of exactly 0.0 counts as unset and is left out of the output.
        if (instance.heightRatio != 0.0) {
            JsonUtils.putValue(obj, StringDecoder.decodeBytes(new byte[]{}, 186), instance.heightRatio);
        }
        return obj;
    }
}
