/*
 * Converts an AdInfo.ComplianceInfo to and from JSON, covering four integer settings. parseJson
 * and toJson cast the model and hand it to the private helpers below, which read or write the same
 * four fields in the same order.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any other JsonModel type makes this cast throw ClassCastException.
        parseFields((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.ComplianceInfo) model, json);
    }

    private static void parseFields(
            AdInfo.ComplianceInfo info, JSONObject json) {
        // On null input nothing changes. Otherwise each int is read with optInt, so a missing or
        // non-numeric value becomes 0 and replaces whatever was there before.
        if (json == null) {
            return;
        }

        info.materialJumpType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 46));
        info.actionBarType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 19));
        info.describeBarType = json.optInt(
                StringDecrypt.decrypt2(new byte[]{}, 193));
        info.titleBarTextSwitch = json.optInt(
                StringDecoder.decodeBytes(new byte[]{}, 219));

    }

    private static JSONObject writeFields(
            AdInfo.ComplianceInfo info, JSONObject json) {
        // A null target is replaced by a new object; a target that is passed in is changed in
        // place and returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Only nonzero values are written. A model whose four fields are all 0 therefore produces
        // an empty object, and parsing that object gives all zeros again.
        if (info.materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 99), info.materialJumpType);
        }

        if (info.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 64), info.actionBarType);
        }

        if (info.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 116), info.describeBarType);
        }

        if (info.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 84), info.titleBarTextSwitch);
        }

        return json;
    }
}
