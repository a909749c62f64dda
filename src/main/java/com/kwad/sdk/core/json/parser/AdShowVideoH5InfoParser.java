/*
 * Translates the H5 video display options of an ad, AdInfo.AdShowVideoH5Info, to and from JSON.
 * The public methods cast the generic model and delegate to static helpers. The reader fills one
 * int and three booleans. The writer emits each only when it differs from what optInt and
 * optBoolean return for a missing key, that is zero and false.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser
implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an AdInfo.AdShowVideoH5Info.
        parseShowVideoH5Info((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toShowVideoH5InfoJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    private static void parseShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        // A null source leaves all four fields unchanged.
        if (jSONObject == null) {
            return;
        }
        // A missing key leaves the page type at zero, the value the writer skips.
        adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 249));
        // A missing key makes each of the three flags false.
        adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 216));
        adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 104));
        adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 221));
    }

    private static JSONObject toShowVideoH5InfoJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // With a null target a new object is created, so the returned object is never null.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero and false are treated as defaults and not written, so a model with all defaults
        // yields an object with none of these four keys.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecrypt.decrypt2(new byte[]{}, 251), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 156), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 82), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeBytes(new byte[]{}, 35), adShowVideoH5Info.videoClickAtH5);
        }
        return jSONObject2;
    }
}
