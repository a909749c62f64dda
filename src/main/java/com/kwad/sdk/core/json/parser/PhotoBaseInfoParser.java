/*
 * Reads and writes the base info of a photo model to and from a JSONObject. The data covers an id,
 * text fields, display sizes, counts, times, watermark settings, a content source type and a
 * toolbar flag. parseJson and toJson cast the model and call private static helpers. Most fields
 * read as 0, "" or false when absent and are written only when set. The watermark position and
 * show duration differ: they take non-zero fallbacks when read and are always written, even when
 * zero.
 */
package com.kwad.sdk.core.json.parser;

import com.string.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PhotoBaseInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBaseInfo((PhotoInfo.BaseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBaseInfoJson((PhotoInfo.BaseInfo) jsonModel, jSONObject);
    }

    private static void parseBaseInfo(final PhotoInfo.BaseInfo baseInfo, final JSONObject jSONObject) {
        // A null source leaves every field of baseInfo untouched.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric id.
        baseInfo.photoId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 64));
        baseInfo.sdkExtraData = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 88));
        // The text "null" that optString returns for a JSON null is stored as "". The same mapping
        // is repeated for each string field below.
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        // Both size fields read as 0 when missing, and 0 keeps them out of the output.
        baseInfo.photoDescribeSize = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 152));
        baseInfo.photoTitleSize = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 109));
        baseInfo.shareUrl = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // If the key is missing or not numeric, the fallback comes from parsing a decoded string
        // into an Integer on every call. A string that is not a valid integer makes the Integer
        // constructor throw NumberFormatException.
        baseInfo.waterMarkPosition = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 70), new Integer(StringDecoder.decodeBytes(new byte[]{}, 235)).intValue());
        // The show duration uses the same kind of fallback, parsed into a Long; it is 0 only if
        // the parsed fallback is 0.
        baseInfo.waterMarkShowDuration = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 40), new Long(StringDecrypt.decrypt2(new byte[]{}, 50)).longValue());
        baseInfo.recoExt = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        // The four counts and times read as 0 when absent; the writer uses 0 to mean unset.
        baseInfo.likeCount = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 133));
        baseInfo.commentCount = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 226));
        baseInfo.viewCount = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 58));
        baseInfo.createTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 203));
        baseInfo.videoDesc = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 206));
        baseInfo.videoUrlCacheTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 17));
        baseInfo.contentSourceType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 148));
        // optBoolean yields false for a missing key or a value it cannot read as a boolean.
        baseInfo.toolbarDisable = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 217));
    }

    private static JSONObject buildBaseInfoJson(final PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
        // A null target gets a new object; otherwise entries are added to the given object and it
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A photoId of 0 writes no key.
        if (baseInfo.photoId != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 8), baseInfo.photoId);
        }
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 71), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 183), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 186), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 178), baseInfo.photoTitleSize);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 199), baseInfo.shareUrl);
        }
        // The position is written even when it is 0. This matters because reading substitutes the
        // fallback only when the key is missing or unreadable, so a stored 0 stays 0.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 187), baseInfo.waterMarkPosition);
        // The show duration is also written unconditionally, so a duration of 0 is present in the
        // output rather than omitted.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 31), baseInfo.waterMarkShowDuration);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 32), baseInfo.recoExt);
        }
        // Each count and time below is written only when non-zero. For example, likeCount 0 with
        // commentCount 5 writes just the comment count.
        if (baseInfo.likeCount != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 127), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 105), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 56), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 82), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 202), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 243), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 218), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 218), baseInfo.contentSourceType);
        }
        // The flag is written only when true; false is left out, matching the false that
        // optBoolean returns for a missing key.
        if (baseInfo.toolbarDisable) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 77), baseInfo.toolbarDisable);
        }
        return jSONObject;
    }
}
