/*
 * Maps an AdLogFlagInfo to and from a JSONObject for the JsonParser2 interface, with each public
 * method casting the model and calling a private static helper. Parsing takes one boolean, two
 * ints and a long with opt getters. Writing adds them to the caller's object, or to a new one, and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.config.AdLogFlagInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogFlagConverter implements JsonParser2 {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseAdLogFlag((AdLogFlagInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toAdLogFlagJson((AdLogFlagInfo) jsonModel, json);
    }

    private static void parseAdLogFlag(final AdLogFlagInfo adLogFlag, final JSONObject json) {
        // Null input returns at once and leaves the model unchanged.
        if (json == null) {
            return;
        }
        adLogFlag.enabled =
                json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 189));
        // The fallbacks for count, interval and limit are decoded strings parsed by new Integer or
        // new Long. They apply when a key is absent or not a number.
        adLogFlag.count =
                json.optInt(StringDecrypt.decrypt2(new byte[]{}, 45),
                        new Integer(StringDecoder.decodeBytes(new byte[]{}, 57)));
        adLogFlag.interval =
                json.optLong(StringDecrypt.decrypt2(new byte[]{}, 162),
                        new Long(StringDecoder.decodeBytes(new byte[]{}, 127)));
        adLogFlag.limit =
                json.optInt(StringDecoder.decodeBytes(new byte[]{}, 193), new Integer(StringDecrypt.decrypt2(new byte[]{}, 141)));
    }

    private static JSONObject toAdLogFlagJson(final AdLogFlagInfo adLogFlag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. False is omitted, and optBoolean reads an absent key back as
        // false, so both values round-trip the same.
        if (adLogFlag.enabled) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 201),
                    adLogFlag.enabled);
        }
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 180),
                adLogFlag.count);
        JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 225),
                adLogFlag.interval);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 69),
                adLogFlag.limit);
        return json;
    }
}
