/*
 * Converts AdInfo.H5Config between its fields and a JSONObject: three int switches, a tagTip
 * string and the boolean aggregateMiddlePageShowPathSwitch. parseJson and toJson cast the
 * JsonModel and forward to parseParams and buildParams. Writing skips every field that holds its
 * default (0, an empty string or false), which matches the defaults the opt reads give back for an
 * absent key.
 */
package com.kwad.sdk.core.json.parser;

public final class H5ConfigParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.sdk.core.response.model.AdInfo.H5Config) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.sdk.core.response.model.AdInfo.H5Config) model, jsonObject);
    }

    private static void parseParams(com.kwad.sdk.core.response.model.AdInfo.H5Config h5Config, org.json.JSONObject jsonObject) {
        // With no object, the existing field values stay untouched.
        if (jsonObject == null) {
            return;
        }
        h5Config.apiMisTouch = jsonObject.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 109));
        h5Config.apiAdTag = jsonObject.optInt(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 173));
        h5Config.apiBreathLamp = jsonObject.optInt(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 231));
        h5Config.tagTip = jsonObject.optString(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 45));
        // optString turns a JSON null into the text "null"; this check maps that, and also a real
        // "null" string, to "" so callers see an empty tip.
        if (org.json.JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        // optBoolean returns false when the key is absent or the value is neither a boolean nor a
        // "true"/"false" string.
        h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 117));
    }

    private static org.json.JSONObject buildParams(com.kwad.sdk.core.response.model.AdInfo.H5Config h5Config, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 9), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 114), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 43), h5Config.apiBreathLamp);
        }
        // A null or empty tagTip is left out; for example a tagTip parsed from a JSON null is ""
        // and so is not written back.
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 127), h5Config.tagTip);
        }
        // False is omitted because it equals the optBoolean default on the next read.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 170), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return jsonObject;
    }
}
