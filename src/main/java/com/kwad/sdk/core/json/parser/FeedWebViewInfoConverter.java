/*
 * Converts a FeedWebViewInfo model, made of three strings plus a duration and a time type, to and
 * from a JSONObject, with parseJson and toJson casting the model and delegating to readFields and
 * writeFields. Reading turns every string from a missing key or a JSON null into an empty string.
 * Writing omits any string that is null or empty and any number that is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {readFields((FeedWebViewInfo)jsonModel, jsonObject);}
    @Override
    public final org.json.JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((FeedWebViewInfo)paramJsonModel, paramJSONObject);}
    /**
     * Does nothing for a null object, leaving the model's earlier values in place.
     */
    private static void readFields(FeedWebViewInfo paramFeedWebViewInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            return;
        paramFeedWebViewInfo.event = paramJSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 194));
        // optString yields the text "null" for a JSON null value, so the comparison resets it to
        // ""; url and sceneId below get the same treatment.
        if (JSONObject.NULL.toString().equals(paramFeedWebViewInfo.event))
            paramFeedWebViewInfo.event = "";
        paramFeedWebViewInfo.url = paramJSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(paramFeedWebViewInfo.url))
            paramFeedWebViewInfo.url = "";
        paramFeedWebViewInfo.sceneId = paramJSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(paramFeedWebViewInfo.sceneId))
            paramFeedWebViewInfo.sceneId = "";
        // durationMs is read with optLong, so values beyond the int range are kept; an absent key
        // gives 0.
        paramFeedWebViewInfo.durationMs = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 21));
        paramFeedWebViewInfo.timeType = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 75));
    }
    private static org.json.JSONObject writeFields(FeedWebViewInfo paramFeedWebViewInfo, JSONObject paramJSONObject)
    {
        // A null target is replaced by a new object, so the returned value is never null.
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        if ((paramFeedWebViewInfo.event != null) && (!paramFeedWebViewInfo.event.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 30), paramFeedWebViewInfo.event);
        if ((paramFeedWebViewInfo.url != null) && (!paramFeedWebViewInfo.url.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 155), paramFeedWebViewInfo.url);
        if ((paramFeedWebViewInfo.sceneId != null) && (!paramFeedWebViewInfo.sceneId.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 9), paramFeedWebViewInfo.sceneId);
        if (paramFeedWebViewInfo.durationMs != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 196), paramFeedWebViewInfo.durationMs);
        if (paramFeedWebViewInfo.timeType != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 44), paramFeedWebViewInfo.timeType);
        return paramJSONObject;
    }
}
