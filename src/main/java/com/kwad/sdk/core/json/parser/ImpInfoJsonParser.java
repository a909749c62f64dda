/*
 * Serialises an ImpInfo request model to and from a JSON object. The model holds long scene and id
 * values, int count, size and style values, several strings and a nested URLPackage. parseJson and
 * toJson cast the model and call readFields and writeFields, and each side builds its keys with
 * its own StringDecrypt or StringDecoder calls. Reading overwrites every field. Writing leaves out
 * zero numbers and null or empty strings, and urlPackage is the only member passed on without such
 * a check.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.scene.URLPackage;

import app.text.decrypt.StringDecrypt;

public final class ImpInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        // The cast throws ClassCastException if the model is of another type.
        readFields((com.kwad.components.core.request.model.ImpInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.components.core.request.model.ImpInfo) model, json);
    }

    private static void readFields(com.kwad.components.core.request.model.ImpInfo obj, org.json.JSONObject jSONObject) {
        // A null object leaves obj unchanged, including its existing urlPackage.
        if (jSONObject != null) {

            // optLong yields 0 for a missing or non-numeric value. org.json converts numeric text,
            // so a value given as the string "12" is stored as 12.
            obj.pageScene = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 164));

            obj.subPageScene = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 57));

            obj.sdkExtraData = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 241));
            
            // optString returns "" when the key is absent and "null" when the value is JSON null,
            // so this check turns both into "". The same rule is applied to every string field
            // below.
            if (org.json.JSONObject.NULL.toString().equals(obj.sdkExtraData)) {
                obj.sdkExtraData = "";
            }

            obj.posId = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 214));

            obj.entryScene = jSONObject.optLong(StringDecrypt.decrypt(new byte[]{}, 8));

            obj.adNum = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 241));

            obj.action = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 204));

            obj.width = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 255));

            obj.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 40));

            obj.cpmBidFloor = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 43));

            obj.adStyle = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 45));

            // A fresh URLPackage replaces any earlier one on every parse. optJSONObject returns
            // null when the key is missing or holds no object, and that null is passed straight to
            // parseJson.
            obj.urlPackage = new URLPackage();
            obj.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 121)));

            obj.promoteId = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 223));
            
            if (org.json.JSONObject.NULL.toString().equals(obj.promoteId)) {
                obj.promoteId = "";
            }

            obj.comment = jSONObject.optString(StringDecoder.decode(new byte[]{}, 130));
            
            if (org.json.JSONObject.NULL.toString().equals(obj.comment)) {
                obj.comment = "";
            }

            obj.backUrl = jSONObject.optString(StringDecrypt.decrypt(new byte[]{}, 8));
            
            if (org.json.JSONObject.NULL.toString().equals(obj.backUrl)) {
                obj.backUrl = "";
            }

            obj.userCommRateBuying = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 25));

            obj.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 95));

            obj.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 91));

            obj.extraData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 183));

            if (org.json.JSONObject.NULL.toString().equals(obj.extraData)) {
                obj.extraData = "";
            }

        }
    }

    private static org.json.JSONObject writeFields(com.kwad.components.core.request.model.ImpInfo obj, org.json.JSONObject jSONObject) {
        // A null argument gets a new object; otherwise values are added to the caller's object,
        // which is also returned.
        if (jSONObject == null) {
            jSONObject = new org.json.JSONObject();
        }
        // Each numeric field is written only when non-zero. For example, a posId of 0 is skipped,
        // and reading the output back gives 0 from the missing key.
        if (obj.pageScene != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 51), obj.pageScene);
        }
        if (obj.subPageScene != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), obj.subPageScene);
        }
        // Strings are skipped when null or "", so a null sdkExtraData comes back as "" after a
        // round trip through readFields.
        if (obj.sdkExtraData != null && !obj.sdkExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 119), obj.sdkExtraData);
        }
        if (obj.posId != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 13), obj.posId);
        }
        if (obj.entryScene != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), obj.entryScene);
        }
        if (obj.adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 173), obj.adNum);
        }
        if (obj.action != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 97), obj.action);
        }
        if (obj.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 211), obj.width);
        }
        if (obj.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 188), obj.height);
        }
        if (obj.cpmBidFloor != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), obj.cpmBidFloor);
        }
        if (obj.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 79), obj.adStyle);
        }
        // urlPackage goes to putModel without the null or empty check the other fields get, so how
        // a null model is handled depends on JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecrypt.decrypt(new byte[]{}, 29), obj.urlPackage);
        if (obj.promoteId != null && !obj.promoteId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 255), obj.promoteId);
        }
        if (obj.comment != null && !obj.comment.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 25), obj.comment);
        }
        if (obj.backUrl != null && !obj.backUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 138), obj.backUrl);
        }
        if (obj.userCommRateBuying != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), obj.userCommRateBuying);
        }
        if (obj.userCommRateSharing != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 145), obj.userCommRateSharing);
        }
        if (obj.screenOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 157), obj.screenOrientation);
        }
        if (obj.extraData != null && !obj.extraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 150), obj.extraData);
        }
        return jSONObject;
    }
}
