/*
 * Reads and writes the fields of an AdInfo.AdMaterialInfo.MaterialFeature as flat JSONObject
 * entries: ints, longs and strings with no nested objects. The interface methods cast the model
 * and call private static workers. fromJson assigns every field, so anything absent falls back to
 * 0 or "" instead of keeping its earlier value. toJson writes only fields that differ from those
 * defaults, which makes its output read back to the same field values.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class MaterialFeatureJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type fails here with ClassCastException.
        fromJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    private static void fromJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        // With a null object the feature keeps all of its current values, because the return
        // happens before any assignment.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key or a value that cannot be read as a number.
        materialFeature.featureType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 129));
        // Each string field gets the same pair of steps: optString returns "" when the key is
        // absent and "null" when the value is JSONObject.NULL, and the following check maps "null"
        // to "".
        materialFeature.materialUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 224));
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read with optLong, so values beyond the int
        // range are kept whole.
        materialFeature.photoId = jsonObject.optLong(StringDecrypt.decrypt2(new byte[0], 47));
        materialFeature.coverUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 42));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        // videoDuration, videoWidth, videoHeight and source are ints, and each defaults to 0 when
        // missing.
        materialFeature.videoDuration = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 162));
        materialFeature.firstFrame = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 159));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 28));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 55));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 100));
        materialFeature.videoHeight = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 97));
        materialFeature.likeCount = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0], 2));
        materialFeature.commentCount = jsonObject.optLong(StringDecoder.decodeBytes(new byte[0], 88));
        materialFeature.source = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 80));
        // ruleId is read as a string even when the JSON holds a number, since optString converts
        // the value to text.
        materialFeature.ruleId = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 196));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Each field is tested on its own: numbers are written only when non-zero, and strings only
     * when non-null and non-empty. A feature with every field at its default therefore adds
     * nothing. Any object passed in is returned as the same instance.
     */
    private static JSONObject toJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A featureType of 0 is omitted, and fromJson reads the missing key back as 0.
        if (materialFeature.featureType != 0) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 2), materialFeature.featureType);
        }
        // For example, a materialUrl of "" adds no entry, and reading the result back gives ""
        // again through optString.
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 135), materialFeature.materialUrl);
        }
        // A photoId of 0 is omitted in the same way, and optLong restores it as 0.
        if (materialFeature.photoId != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 99), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 207), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 56), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 109), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 6), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 148), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 241), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 92), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonHelper.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 117), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 55), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 82), materialFeature.source);
        }
        // ruleId is the last field written, and the object is returned after it whether or not any
        // entry was added.
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 68), materialFeature.ruleId);
        }
        return jsonObject;
    }
}
