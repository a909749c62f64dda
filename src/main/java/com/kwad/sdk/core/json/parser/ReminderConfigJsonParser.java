/*
 * Moves the four int fields of an InstallActivateReminderConfig between the model and a JSON
 * object. These are the total and per-app notice counts and two notice time values. It uses the
 * same cast-and-delegate pair of parseJson and toJson as the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public final class ReminderConfigJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        readFields((com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return writeFields((com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, json);
    }

    private static void readFields(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig obj, org.json.JSONObject jSONObject) {
        // A null object leaves every field as it was.
        if (jSONObject != null) {

            // Each field has its own fallback, parsed from a decoded string with new Integer on
            // every call. optInt returns it when the key is absent or the value can't be read as a
            // number, and a non-numeric fallback string makes new Integer throw
            // NumberFormatException before optInt runs.
            obj.noticeTotalCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 20),
                    new Integer(StringDecrypt.decrypt(new byte[]{}, 150)).intValue());

            obj.perAppNoticeCount = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 222),
                    new Integer(StringDecoder.decode(new byte[]{}, 242)).intValue());

            obj.noticeAppearTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 213),
                    new Integer(StringDecoder.decode(new byte[]{}, 221)).intValue());

            obj.noticeContinueTime = jSONObject.optInt(StringDecrypt.decrypt(new byte[]{}, 107),
                    new Integer(StringDecrypt.decrypt(new byte[]{}, 57)).intValue());

        }
    }

    private static org.json.JSONObject writeFields(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig obj, org.json.JSONObject jSONObject) {
        // A new object is made only when the caller passes null.
        if (jSONObject == null) {
            jSONObject = new org.json.JSONObject();
        }
        // All four values are written unconditionally, so a stored 0 is kept and read back as 0
        // instead of being replaced by the fallback.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), obj.noticeTotalCount);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 159), obj.perAppNoticeCount);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), obj.noticeAppearTime);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecrypt.decrypt(new byte[]{}, 240), obj.noticeContinueTime);
        return jSONObject;
    }
}
