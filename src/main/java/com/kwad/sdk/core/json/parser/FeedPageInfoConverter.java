/*
 * Maps a FeedPageInfo model to and from a JSONObject: parseJson and toJson cast the generic
 * JsonModel and hand off to readFields and writeFields. readFields copies each key through the
 * org.json opt* getters, so absent keys fall back to 0, 0L or an empty string. It rebuilds the
 * nested item list by letting each FeedPageItem parse its own array element. writeFields goes the
 * other way and skips scalar fields that still hold 0 or an empty string, while it puts the item
 * list unconditionally. Each key is produced at the call by StringDecrypt.decrypt2 or
 * StringDecoder.decodeBytes rather than held as a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonParser2 {
    /**
     * Passing a model that is not a FeedPageInfo throws ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {readFields((com.kwad.components.ad.feed.monitor.FeedPageInfo)paramJsonModel, paramJSONObject);}
    /**
     * Fills the given JSONObject, or a new one when it is null, and returns that object, so the
     * result is never null.
     */
    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((com.kwad.components.ad.feed.monitor.FeedPageInfo)paramJsonModel, paramJSONObject);}

    private static void readFields(FeedPageInfo paramFeedPageInfo, JSONObject paramJSONObject)
    {
        // With no source object every field keeps the value it held before; nothing is reset.
        if (paramJSONObject == null)
            return;
        // optInt and optLong return 0 when the key is absent or its value cannot be read as a
        // number, so a missing status reads as 0 rather than failing.
        paramFeedPageInfo.status = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 169));
        paramFeedPageInfo.loadStatus = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 202));
        paramFeedPageInfo.adNum = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 64));
        paramFeedPageInfo.type = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 223));
        paramFeedPageInfo.loadType = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 135));
        paramFeedPageInfo.loadDataDuration = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 218));
        paramFeedPageInfo.resourceLoadDuration = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 31));
        paramFeedPageInfo.materialType = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 182));
        paramFeedPageInfo.materialUrl = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 71));
        // optString turns a JSON null value into the text "null", and this check maps that text
        // back to an empty string, so a JSON null under this key gives "" instead of "null";
        // extMsg and abParams get the same guard below.
        if (org.json.JSONObject.NULL.toString().equals(paramFeedPageInfo.materialUrl))
            paramFeedPageInfo.materialUrl = "";
        paramFeedPageInfo.renderDuration = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 118));
        paramFeedPageInfo.renderType = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 202));
        paramFeedPageInfo.expectedRenderType = paramJSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 243));
        paramFeedPageInfo.convertDuration = paramJSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 72));
        paramFeedPageInfo.extMsg = paramJSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 217));
        if (org.json.JSONObject.NULL.toString().equals(paramFeedPageInfo.extMsg))
            paramFeedPageInfo.extMsg = "";
        paramFeedPageInfo.abParams = paramJSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 253));
        if (org.json.JSONObject.NULL.toString().equals(paramFeedPageInfo.abParams))
            paramFeedPageInfo.abParams = "";
        paramFeedPageInfo.callbackType = paramJSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 21));
        // The list is replaced before the array is read, so earlier entries are discarded and a
        // missing or non-array value leaves an empty list rather than null.
        paramFeedPageInfo.materialInfoList = new java.util.ArrayList();
        org.json.JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 63));
        if (localJSONArray != null)
        {
            // One FeedPageItem is added per array index, even for entries that are not objects,
            // where optJSONObject hands null to the item's parseJson; a three-element array gives
            // a three-item list.
            for (int i = 0; i < localJSONArray.length(); i++)
            {
                FeedPageInfo.FeedPageItem localMaterialInfo = new FeedPageInfo.FeedPageItem();
                localMaterialInfo.parseJson(localJSONArray.optJSONObject(i));
                paramFeedPageInfo.materialInfoList.add(localMaterialInfo);
            }
        }
    }

    /**
     * Each scalar is written only when it differs from the opt* default; for example adNum 0 adds
     * no key and adNum 3 adds one holding 3.
     */
    private static org.json.JSONObject writeFields(FeedPageInfo paramFeedPageInfo, JSONObject paramJSONObject)
    {
        // Keys already present in a caller-supplied object are not removed here.
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        if (paramFeedPageInfo.status != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 217), paramFeedPageInfo.status);
        if (paramFeedPageInfo.loadStatus != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 211), paramFeedPageInfo.loadStatus);
        if (paramFeedPageInfo.adNum != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 5), paramFeedPageInfo.adNum);
        if (paramFeedPageInfo.type != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 175), paramFeedPageInfo.type);
        if (paramFeedPageInfo.loadType != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 87), paramFeedPageInfo.loadType);
        if (paramFeedPageInfo.loadDataDuration != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 208), paramFeedPageInfo.loadDataDuration);
        if (paramFeedPageInfo.resourceLoadDuration != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 91), paramFeedPageInfo.resourceLoadDuration);
        if (paramFeedPageInfo.materialType != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 88), paramFeedPageInfo.materialType);
        // Strings must be non-null and non-empty to be written, matching readFields, which turns a
        // missing key or JSON null into an empty string.
        if ((paramFeedPageInfo.materialUrl != null) && (!paramFeedPageInfo.materialUrl.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 110), paramFeedPageInfo.materialUrl);
        if (paramFeedPageInfo.renderDuration != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 229), paramFeedPageInfo.renderDuration);
        if (paramFeedPageInfo.renderType != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 1), paramFeedPageInfo.renderType);
        if (paramFeedPageInfo.expectedRenderType != 0)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 172), paramFeedPageInfo.expectedRenderType);
        if (paramFeedPageInfo.convertDuration != 0L)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 78), paramFeedPageInfo.convertDuration);
        if ((paramFeedPageInfo.extMsg != null) && (!paramFeedPageInfo.extMsg.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 212), paramFeedPageInfo.extMsg);
        if ((paramFeedPageInfo.abParams != null) && (!paramFeedPageInfo.abParams.equals("")))
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 12), paramFeedPageInfo.abParams);
        if (paramFeedPageInfo.callbackType != 0)
            JsonUtils.putValue(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 56), paramFeedPageInfo.callbackType);
        // The item list is passed to JsonUtils.putValue on every call, even when it is empty,
        // unlike the guarded scalar fields above.
        JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 118), paramFeedPageInfo.materialInfoList);
        return paramJSONObject;
    }
}
