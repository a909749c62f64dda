/*
 * Maps the int rewardTime of the tachikoma JsRewardParams model to and from a JSONObject, casting
 * the JsonModel in the JsonParser2 methods and delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

public final class RewardTimeParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        parseParams((com.kwad.components.core.webview.tachikoma.model.JsRewardParams) model, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject jsonObject) {
        return buildParams((com.kwad.components.core.webview.tachikoma.model.JsRewardParams) model, jsonObject);
    }

    private static void parseParams(com.kwad.components.core.webview.tachikoma.model.JsRewardParams jsRewardParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt reads a missing or non-numeric value as 0 and truncates a fractional number, so
        // 5.9 becomes 5.
        jsRewardParams.rewardTime = jsonObject.optInt(com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 124));
    }

    private static org.json.JSONObject buildParams(com.kwad.components.core.webview.tachikoma.model.JsRewardParams jsRewardParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // A rewardTime of 0 adds nothing to the object, while a negative value is non-zero and is
        // written.
        if (jsRewardParams.rewardTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, com.strings.codec.StringDecoder.decodeBytes(new byte[]{}, 84), jsRewardParams.rewardTime);
        }
        return jsonObject;
    }
}
