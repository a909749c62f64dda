/*
 * Moves the fields of a widget ad info between JSON and the model. parseJson and toJson cast the
 * model and delegate to the static helpers. Reading takes an icon string, five button labels that
 * each have their own fallback text, and an int type. Writing always passes the labels on to
 * putValue, but adds the icon and the type only when they carry a value.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser
implements com.kwad.sdk.core.JsonParser2{
    @Override
    public final void parseJson(JsonModel object, JSONObject object2) {
        WidgetAdInfoJsonParser.parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)object,object2);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject object2) {
        return WidgetAdInfoJsonParser.toWidgetAdJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)object,object2);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = jSONObject.optString(StringDecrypt.decrypt2(new byte[0],0xF8));
        // optString can return a JSON null as the text equal to JSONObject.NULL.toString(). That
        // text is replaced by an empty string so the icon reads as absent.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // Each label uses the two-argument optString, so when its key is missing the second
        // argument, built from the decoder result, is stored instead.
        widgetAdInfo.downloadStartLabel = jSONObject.optString(StringDecrypt.decrypt2(new byte[0],18),new String(StringDecoder.decodeBytes(new byte[0],0x8B)));
        widgetAdInfo.downloadOngoingLabel = jSONObject.optString(StringDecrypt.decrypt2(new byte[0],0xDF),new String(StringDecrypt.decrypt2(new byte[0],0xCA)));
        widgetAdInfo.downloadResumeLabel = jSONObject.optString(StringDecrypt.decrypt2(new byte[0],0x83),new String(StringDecrypt.decrypt2(new byte[0],0xEE)));
        widgetAdInfo.installAppLabel = jSONObject.optString(StringDecoder.decodeBytes(new byte[0],0x5F),new String(StringDecrypt.decrypt2(new byte[0],0x4C)));
        widgetAdInfo.openAppLabel = jSONObject.optString(StringDecoder.decodeBytes(new byte[0],0x1C),new String(StringDecrypt.decrypt2(new byte[0],0xC0)));
        // optInt gives 0 when the key is missing or not numeric, and toWidgetAdJson treats 0 as no
        // type.
        widgetAdInfo.type = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0],0xF1));
    }

    private static JSONObject toWidgetAdJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and empty icons are left out of the output object entirely.
        if (!(widgetAdInfo.widgetAdIcon == null || widgetAdInfo.widgetAdIcon.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0],0x6B), widgetAdInfo.widgetAdIcon);
        }
        // The five labels are passed to putValue unconditionally, whatever their value.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0],0x8E), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0],0xE0), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0],0x8B), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0],0x19), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0],0xAB), widgetAdInfo.openAppLabel);
        // Zero is optInt's default, so a type of 0 is not written, matching how parsing reads a
        // missing key.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0],22), widgetAdInfo.type);
        }
        return jSONObject;
    }
}
