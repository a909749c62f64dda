/*
 * Fills a SceneImpl from a JSONObject and writes one back, covering numeric ids and sizes, several
 * text fields, and four nested models (URLPackage, AdLabelImpl, SplashExtraDataImpl,
 * NativeAdExtraDataImpl) that parse themselves and are passed to JsonUtils.putModel on output.
 * parseJson and toJson only cast the model and delegate to the private static helpers. Reading
 * assigns every field it covers, filling defaults for absent keys. Writing omits numbers equal to
 * 0 and strings that are null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser2 {
    /**
     * A model that is not a SceneImpl fails the cast with a ClassCastException before any field is
     * touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((SceneImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((SceneImpl) model, json);
    }

    /**
     * With a null object the method returns before any assignment, so obj keeps all its previous
     * values, nested models included.
     */
    private static void parseFields(SceneImpl obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each nested model is replaced by a fresh instance before parsing, even when its key is
        // absent, so earlier nested state is not carried over; how the nested parseJson handles
        // the null that optJSONObject returns for a missing or non-object value is up to that
        // class.
        obj.urlPackage = new URLPackage();
        obj.urlPackage.parseJson(json
                .optJSONObject(StringDecrypt.decrypt2(new byte[0], 111)));

        // optLong and optInt give 0 for a missing key or a value that cannot be converted, so an
        // absent position id, count or size reads as 0.
        obj.posId = json.optLong(StringDecoder.decodeBytes(new byte[0], 109));

        obj.entryScene = json.optLong(StringDecoder.decodeBytes(new byte[0], 195));

        obj.adNum = json.optInt(StringDecrypt.decrypt2(new byte[0], 196));

        obj.action = json.optInt(StringDecoder.decodeBytes(new byte[0], 235));

        obj.width = json.optInt(StringDecoder.decodeBytes(new byte[0], 188));

        obj.height = json.optInt(StringDecoder.decodeBytes(new byte[0], 216));

        obj.adStyle = json.optInt(StringDecoder.decodeBytes(new byte[0], 151));

        obj.screenOrientation = json.optInt(StringDecrypt.decrypt2(new byte[0], 237));

        obj.mKsAdLabel = new AdLabelImpl();
        obj.mKsAdLabel.parseJson(json
                .optJSONObject(StringDecoder.decodeBytes(new byte[0], 225)));

        obj.splashExtraData = new SplashExtraDataImpl();
        obj.splashExtraData.parseJson(json
                .optJSONObject(StringDecrypt.decrypt2(new byte[0], 44)));

        obj.nativeAdExtraData = new NativeAdExtraDataImpl();
        obj.nativeAdExtraData.parseJson(json
                .optJSONObject(StringDecoder.decodeBytes(new byte[0], 24)));

        // optString returns empty for a missing key but the text null for a JSON null; this
        // comparison maps that text, and a literal string null, back to empty, and the same check
        // follows each string field below.
        obj.promoteId = json.optString(StringDecrypt
                .decrypt2(new byte[0], 128));
        if (JSONObject.NULL.toString().equals(obj.promoteId)) {
            obj.promoteId = "";
        }

        obj.comment = json.optString(StringDecrypt
                .decrypt2(new byte[0], 69));
        if (JSONObject.NULL.toString().equals(obj.comment)) {
            obj.comment = "";
        }

        obj.userCommRateBuying = json
                .optLong(StringDecrypt.decrypt2(new byte[0], 10));

        obj.userCommRateSharing = json
                .optLong(StringDecoder.decodeBytes(new byte[0], 247));

        obj.backUrl = json.optString(StringDecrypt
                .decrypt2(new byte[0], 235));
        if (JSONObject.NULL.toString().equals(obj.backUrl)) {
            obj.backUrl = "";
        }

        obj.bidResponse = json.optString(StringDecoder
                .decodeBytes(new byte[0], 34));
        if (JSONObject.NULL.toString().equals(obj.bidResponse)) {
            obj.bidResponse = "";
        }

        obj.bidResponseV2 = json.optString(StringDecoder
                .decodeBytes(new byte[0], 194));
        if (JSONObject.NULL.toString().equals(obj.bidResponseV2)) {
            obj.bidResponseV2 = "";
        }
    }

    /**
     * When the caller passes an object, entries are added to that same instance and it is
     * returned; otherwise a new object is created.
     */
    private static JSONObject buildJson(SceneImpl obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // The nested models are handed to putModel unconditionally, unlike the scalar fields
        // below, which are each guarded.
        JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[0], 110), obj.urlPackage);

        // Zero counts as unset and is left out; for example posId 0 adds no entry, while posId 5
        // adds one holding 5.
        if (obj.posId != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 102), obj.posId);
        }

        if (obj.entryScene != 0) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 186), obj.entryScene);
        }

        if (obj.adNum != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 189), obj.adNum);
        }

        if (obj.action != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 243), obj.action);
        }

        if (obj.width != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 2), obj.width);
        }

        if (obj.height != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 239), obj.height);
        }

        if (obj.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 54), obj.adStyle);
        }

        if (obj.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 115), obj.screenOrientation);
        }

        JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[0], 62), obj.mKsAdLabel);

        JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[0], 168), obj.splashExtraData);

        JsonUtils.putModel(json, StringDecoder.decodeBytes(new byte[0], 251), obj.nativeAdExtraData);

        // Strings are written only when non-null and non-empty, so a field emptied by the null
        // mapping in parseFields is omitted rather than written as an empty string.
        if (obj.promoteId != null && !obj.promoteId.equals("")) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 38), obj.promoteId);
        }

        if (obj.comment != null && !obj.comment.equals("")) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 160), obj.comment);
        }

        if (obj.userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 87), obj.userCommRateBuying);
        }

        if (obj.userCommRateSharing != 0) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 12), obj.userCommRateSharing);
        }

        if (obj.backUrl != null && !obj.backUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 177), obj.backUrl);
        }

        if (obj.bidResponse != null && !obj.bidResponse.equals("")) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 181), obj.bidResponse);
        }

        if (obj.bidResponseV2 != null && !obj.bidResponseV2.equals("")) {
            JsonUtils.putValue(json, StringDecrypt
                    .decrypt2(new byte[0], 67), obj.bidResponseV2);
        }

        return json;
    }
}
