/*
 * Converts the single forcedWatch flag of a DrawAdInfo to and from JSON, with parseJson and toJson
 * casting the generic model and delegating to fillFromJson and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;

public final class DrawAdInfoParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        fillFromJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, object);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        return buildJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, object);
    }

    private static void fillFromJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo info, org.json.JSONObject object) {
        if (object == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not a boolean.
        info.forcedWatch = object.optBoolean(StringDecrypt.decrypt(new byte[]{}, 50));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo info, org.json.JSONObject object) {
        if (object == null) {
            object = new org.json.JSONObject();
        }
        // Only true is written; false produces no key, and a missing key reads back as false.
        if (info.forcedWatch) {
            com.kwad.sdk.utils.JsonUtils.putValue(object, StringDecrypt.decrypt(new byte[]{}, 240), info.forcedWatch);
        }
        return object;
    }
}
