/*
 * Converts an AdMatrixInfo.FeedInfo, which holds one nested AdInteractionInfo, to and from JSON.
 * The nested object's own fields are handled by its parseJson when reading and by
 * JsonUtils.putObject when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        readFields((AdMatrixInfo.FeedInfo) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        return writeFields((AdMatrixInfo.FeedInfo) model, obj);
    }

    private static void readFields(AdMatrixInfo.FeedInfo instance, JSONObject obj) {
        if (obj == null) {
            return;
        }
        // A new AdInteractionInfo is created on every read, replacing any earlier one even when
        // the nested key is absent. optJSONObject yields null for a missing value or one that is
        // not an object.
        instance.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        instance.interactionInfo.parseJson(obj.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 104)));
    }

    /**
     * Creates the target object only when none is passed, then returns it.
     */
    private static JSONObject writeFields(AdMatrixInfo.FeedInfo instance, JSONObject obj) {
        if (obj == null) {
            obj = new JSONObject();
        }
        JsonUtils.putObject(obj, StringDecrypt.decrypt(new byte[]{}, 61), instance.interactionInfo);
        return obj;
    }
}
