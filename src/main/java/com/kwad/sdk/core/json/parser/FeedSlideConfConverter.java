/*
 * Converts a FeedSlideConf and its two int range fields to and from a JSONObject, with parseJson
 * and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedSlideConfConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {readFields((FeedSlideConf)jsonModel, jsonObject);}

    @Override
    public final org.json.JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((FeedSlideConf)paramJsonModel, paramJSONObject);}

    private static void readFields(FeedSlideConf paramFeedSlideConf, JSONObject paramJSONObject)
    {
        // A null source leaves both ranges as they were.
        if (paramJSONObject == null)
            return;
        // Each range defaults to 0 through optInt when its key is missing or not numeric.
        paramFeedSlideConf.maxRange = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 189));
        paramFeedSlideConf.minRange = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 193));
    }

    private static org.json.JSONObject writeFields(FeedSlideConf paramFeedSlideConf, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        // Zero is treated as unset, so a range of 0 is never written; minRange 0 with maxRange 5
        // produces an object holding only the maxRange entry.
        if (paramFeedSlideConf.maxRange != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 104), paramFeedSlideConf.maxRange);
        if (paramFeedSlideConf.minRange != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 113), paramFeedSlideConf.minRange);
        return paramJSONObject;
    }
}
