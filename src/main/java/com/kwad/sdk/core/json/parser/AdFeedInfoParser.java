/*
 * Maps the video sound type and autoplay type of an ad feed info model to and from JSON. parseJson
 * and toJson cast the model and defer to static helpers, which read with optInt and write only
 * non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdInfo.AdFeedInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdInfo.AdFeedInfo) model, object);
    }

    private static void readFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json != null) {
            // Each int reads as 0 when its key is absent, so a source holding only one of the two
            // settings leaves the other at 0.
            adFeedInfo.videoSoundType = json.optInt(StringDecrypt.decrypt2(new byte[0], 141));
            adFeedInfo.videoAutoPlayType = json.optInt(StringDecrypt.decrypt2(new byte[0], 218));
        }
    }

    private static JSONObject writeFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adFeedInfo.videoSoundType;
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 60), videoSoundType);
        }
        int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
        // The two fields are tested separately, so a model with sound type 1 and autoplay type 0
        // adds only one key.
        if (videoAutoPlayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 105), videoAutoPlayType);
        }
        return json;
    }
}
