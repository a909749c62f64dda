/*
 * Reads and writes an AdWebCardInfo as a JSONObject; the card type is nested inside
 * AdStyleInfo.PlayEndInfo. parseJson and toJson cast the model and pass it to static helpers.
 * Parsing fills two long type values, a URL string and a data string, an int play count and two
 * long times. Output contains only non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        parseFields((AdWebCardInfo) kwJsonModel, kwJsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        return toJsonFields((AdWebCardInfo) kwJsonModel, kwJsonObject);
    }

    private static void parseFields(AdWebCardInfo resAdWebCardInfo, JSONObject resJsonObject)
    {
        if (resJsonObject == null)
        {
            return;
        }
        // optLong returns 0 when the key is missing or cannot be read as a number, the same 0 that
        // toJsonFields leaves out.
        resAdWebCardInfo.typeLandscape = resJsonObject.optLong(StringDecrypt.decrypt2(new byte[0], 104));
        resAdWebCardInfo.typePortrait = resJsonObject.optLong(StringDecoder.decodeBytes(new byte[0], 159));
        resAdWebCardInfo.cardUrl = resJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 96));
        // JSON null comes back from optString as the text "null" and is reset to an empty string.
        if (JSONObject.NULL.toString().equals(resAdWebCardInfo.cardUrl))
        {
            resAdWebCardInfo.cardUrl = "";
        }
        resAdWebCardInfo.cardData = resJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 98));
        if (JSONObject.NULL.toString().equals(resAdWebCardInfo.cardData))
        {
            resAdWebCardInfo.cardData = "";
        }
        resAdWebCardInfo.cardShowPlayCount = resJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 250));
        resAdWebCardInfo.cardShowTime = resJsonObject.optLong(StringDecrypt.decrypt2(new byte[0], 197));
        resAdWebCardInfo.cardDelayTime = resJsonObject.optLong(StringDecrypt.decrypt2(new byte[0], 99));
    }

    private static JSONObject toJsonFields(AdWebCardInfo resAdWebCardInfo, JSONObject resJsonObject)
    {
        // A null target is replaced with a new object, and that object is the one returned.
        if (resJsonObject == null)
        {
            resJsonObject = new JSONObject();
        }
        // The long is compared with 0, so any other value, negatives included, is written.
        if (resAdWebCardInfo.typeLandscape != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 224), resAdWebCardInfo.typeLandscape);
        }
        if (resAdWebCardInfo.typePortrait != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 159), resAdWebCardInfo.typePortrait);
        }
        // cardUrl and cardData are skipped when null or empty, so no blank keys reach the output.
        if (resAdWebCardInfo.cardUrl != null && !resAdWebCardInfo.cardUrl.equals(""))
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 150), resAdWebCardInfo.cardUrl);
        }
        if (resAdWebCardInfo.cardData != null && !resAdWebCardInfo.cardData.equals(""))
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 242), resAdWebCardInfo.cardData);
        }
        if (resAdWebCardInfo.cardShowPlayCount != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecoder.decodeBytes(new byte[0], 35), resAdWebCardInfo.cardShowPlayCount);
        }
        // The two long times follow the same rule: 0 is left out and reads back as 0 through
        // optLong.
        if (resAdWebCardInfo.cardShowTime != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 203), resAdWebCardInfo.cardShowTime);
        }
        if (resAdWebCardInfo.cardDelayTime != 0)
        {
            JsonUtils.putValue(resJsonObject, StringDecrypt.decrypt2(new byte[0], 189), resAdWebCardInfo.cardDelayTime);
        }
        return resJsonObject;
    }
}
