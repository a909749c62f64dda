/*
 * Converts an AdVideoPreCacheConfig to and from JSON through the JsonParser2 casts, reading a
 * preload size with a fallback default and a boolean flag.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        parseFields((AdVideoPreCacheConfig) kwJsonModel, kwJsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        return toJsonFields((AdVideoPreCacheConfig) kwJsonModel, kwJsonObject);
    }

    private static void parseFields(AdVideoPreCacheConfig resAdVideoPreCacheConfig, JSONObject resJsonObject)
    {
        if (resJsonObject == null)
        {
            return;
        }
        // If the size key is missing or not numeric, the fallback is an integer parsed from a
        // decoded string; new Integer throws NumberFormatException if that string is not a valid
        // integer.
        resAdVideoPreCacheConfig.adVideoPreCacheSize = resJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 179), new Integer(StringDecoder.decodeBytes(new byte[0], 240)).intValue());
        // optBoolean gives false for a missing key.
        resAdVideoPreCacheConfig.continueLoadingAll = resJsonObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 238));
    }

    private static JSONObject toJsonFields(AdVideoPreCacheConfig resAdVideoPreCacheConfig, JSONObject resJsonObject)
    {
        if (resJsonObject == null)
        {
            resJsonObject = new JSONObject();
        }
        // The size is always written, even when it is 0, but the flag is written only when true;
        // parsing output without the flag reads back false.
        JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 252), resAdVideoPreCacheConfig.adVideoPreCacheSize);
        if (resAdVideoPreCacheConfig.continueLoadingAll)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 9), resAdVideoPreCacheConfig.continueLoadingAll);
        }
        return resJsonObject;
    }
}
