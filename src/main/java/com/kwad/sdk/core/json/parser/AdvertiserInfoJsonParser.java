/*
 * Maps AdInfo.AdvertiserInfo to and from JSON through one private helper per direction, reached by
 * casting in parseJson and toJson. Parsing reads a long id, seven strings, a follow flag and an
 * int count with org.json's opt getters, so a missing key gives 0, false or "". Each string that
 * comes back as "null" is cleared to "". Serializing skips every field still at that default, so a
 * default-valued model produces an empty object and parsing it back yields the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // Any model that is not an AdInfo.AdvertiserInfo fails here with ClassCastException.
        parseAdvertiserInfo((AdInfo.AdvertiserInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildAdvertiserInfoJson((AdInfo.AdvertiserInfo) object, json);
    }

    private static void parseAdvertiserInfo(AdInfo.AdvertiserInfo object, JSONObject json) {
        // Returning early keeps whatever the model already held rather than resetting it.
        if (json == null) return;
        // optLong also coerces a number or numeric string, truncating fractions, so 12.9 becomes
        // 12; a non-numeric value gives 0.
        object.userId = json.optLong(StringDecrypt.decrypt(new byte[]{}, 189));
        object.userName = json.optString(StringDecrypt.decrypt(new byte[]{}, 64));
        // optString turns a JSONObject.NULL value into the text "null"; this maps that, and a
        // literal "null" string, to "".
        if (JSONObject.NULL.toString().equals(object.userName)) object.userName = "";
        object.rawUserName = json.optString(StringDecrypt.decrypt(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(object.rawUserName)) object.rawUserName = "";
        object.userGender = json.optString(StringDecoder.decodeBytes(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(object.userGender)) object.userGender = "";
        object.portraitUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(object.portraitUrl)) object.portraitUrl = "";
        object.adAuthorText = json.optString(StringDecrypt.decrypt(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(object.adAuthorText)) object.adAuthorText = "";
        object.authorIconGuide = json.optString(StringDecoder.decodeBytes(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(object.authorIconGuide)) object.authorIconGuide = "";
        // optBoolean accepts a boolean or the strings "true"/"false" in any case; anything else
        // reads as false.
        object.followed = json.optBoolean(StringDecrypt.decrypt(new byte[]{}, 202));
        // optInt truncates fractional numbers and reads missing or non-numeric values as 0.
        object.fansCount = json.optInt(StringDecrypt.decrypt(new byte[]{}, 142));
        object.brief = json.optString(StringDecoder.decodeBytes(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(object.brief)) object.brief = "";
    }

    private static JSONObject buildAdvertiserInfoJson(AdInfo.AdvertiserInfo object, JSONObject json) {
        // A missing target means a fresh object; a supplied one is filled in and returned as is.
        if (json == null) json = new JSONObject();
        // Zero is left out because parsing an absent key already gives 0, so a round trip keeps
        // the value.
        if (object.userId != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 142), object.userId);
        }
        if (object.userName != null && !object.userName.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 146), object.userName);
        }
        if (object.rawUserName != null && !object.rawUserName.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 0), object.rawUserName);
        }
        if (object.userGender != null && !object.userGender.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 151), object.userGender);
        }
        if (object.portraitUrl != null && !object.portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 79), object.portraitUrl);
        }
        if (object.adAuthorText != null && !object.adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 156), object.adAuthorText);
        }
        if (object.authorIconGuide != null && !object.authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 45), object.authorIconGuide);
        }
        // Only true is written, since an absent key reads back as false.
        if (object.followed) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 233), object.followed);
        }
        if (object.fansCount != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 91), object.fansCount);
        }
        if (object.brief != null && !object.brief.equals("")) {
            JsonUtils.putValue(json, StringDecrypt.decrypt(new byte[]{}, 120), object.brief);
        }
        return json;
    }
}
