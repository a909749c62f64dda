/*
 * Maps an AdTrackLog to and from a JSONObject through the JsonParser2 contract. parseJson and
 * toJson each cast the generic JsonModel to AdTrackLog and hand it to a private static worker.
 * parseFields reads every field with the opt getters, so a missing key gives an empty string or 0,
 * and a string that reads as "null" is cleared to an empty string. toJsonFields does the reverse
 * and skips zero ints and null or empty strings, so a field left at its default adds no key. Each
 * key name is built at its call site by a decode helper.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AdTrackLogParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        // The cast throws ClassCastException if the model is not an AdTrackLog, so this parser
        // must only be paired with that type.
        parseFields((AdTrackLog) kwJsonModel, kwJsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel kwJsonModel, JSONObject kwJsonObject)
    {
        // The result is the object passed in, now filled, or a new object when the caller passes
        // null.
        return toJsonFields((AdTrackLog) kwJsonModel, kwJsonObject);
    }

    private static void parseFields(AdTrackLog kwAdTrackLog, JSONObject kwJsonObject) {
        // A null source returns at once and leaves every field of the model as it was; it does not
        // reset them.
        if (kwJsonObject == null)
        {
            return;
        }
        kwAdTrackLog.templateId = kwJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 192));
        // optString gives the text "null" when the key maps to JSON null, and that text is cleared
        // to an empty string so toJsonFields later omits it. A real value spelled "null" is
        // cleared the same way.
        if (JSONObject.NULL.toString().equals(kwAdTrackLog.templateId))
        {
            kwAdTrackLog.templateId = "";
        }
        kwAdTrackLog.sceneId = kwJsonObject.optString(StringDecrypt.decrypt2(new byte[0], 200));
        if (JSONObject.NULL.toString().equals(kwAdTrackLog.sceneId))
        {
            kwAdTrackLog.sceneId = "";
        }
        // optInt returns 0 for a missing key or one that cannot be read as a number, and 0 is also
        // the value toJsonFields treats as unset.
        kwAdTrackLog.preLandingPageSwitch = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 18));
        kwAdTrackLog.preLandingPageShowType = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 69));
        kwAdTrackLog.adLiveSwitch = kwJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 106));
        kwAdTrackLog.adTkLiveSwitch = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 111));
        kwAdTrackLog.adLiveComponentReady = kwJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 57));
        kwAdTrackLog.serverCheckSwitch = kwJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 55));
        kwAdTrackLog.rewardAdvanceSwitch = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 21));
        kwAdTrackLog.rewardSkipShowTime = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 113));
        kwAdTrackLog.isPlugin = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 106));
        kwAdTrackLog.apiSdkVersion = kwJsonObject.optString(StringDecoder.decodeBytes(new byte[0], 45));
        if (JSONObject.NULL.toString().equals(kwAdTrackLog.apiSdkVersion))
        {
            kwAdTrackLog.apiSdkVersion = "";
        }
        kwAdTrackLog.rewardDetailStatusBarHeight = kwJsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 137));
        kwAdTrackLog.rewardDetailCallPositionY = kwJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 61));
        kwAdTrackLog.screenOrientation = kwJsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 62));
    }

    private static JSONObject toJsonFields(AdTrackLog kwAdTrackLog, JSONObject kwJsonObject) {
        // Writing into a supplied object adds these fields to what it already holds, so callers
        // can build one JSON tree across several parsers.
        if (kwJsonObject == null) {
            kwJsonObject = new JSONObject();
        }
        // Null and empty strings are both omitted, so parsing the output gives back an empty
        // string for either.
        if (kwAdTrackLog.templateId != null && !kwAdTrackLog.templateId.equals(""))
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 46), kwAdTrackLog.templateId);
        }
        if (kwAdTrackLog.sceneId != null && !kwAdTrackLog.sceneId.equals(""))
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 138), kwAdTrackLog.sceneId);
        }
        // Zero counts as unset and is skipped; a switch that really is 0 still survives a round
        // trip, because parseFields reads the missing key as 0.
        if (kwAdTrackLog.preLandingPageSwitch != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 176), kwAdTrackLog.preLandingPageSwitch);
        }
        if (kwAdTrackLog.preLandingPageShowType != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 195), kwAdTrackLog.preLandingPageShowType);
        }
        if (kwAdTrackLog.adLiveSwitch != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 81), kwAdTrackLog.adLiveSwitch);
        }
        if (kwAdTrackLog.adTkLiveSwitch != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 139), kwAdTrackLog.adTkLiveSwitch);
        }
        if (kwAdTrackLog.adLiveComponentReady != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 152), kwAdTrackLog.adLiveComponentReady);
        }
        if (kwAdTrackLog.serverCheckSwitch != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 242), kwAdTrackLog.serverCheckSwitch);
        }
        if (kwAdTrackLog.rewardAdvanceSwitch != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 144), kwAdTrackLog.rewardAdvanceSwitch);
        }
        if (kwAdTrackLog.rewardSkipShowTime != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 40), kwAdTrackLog.rewardSkipShowTime);
        }
        if (kwAdTrackLog.isPlugin != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 16),
                    kwAdTrackLog.isPlugin);
        }
        if (kwAdTrackLog.apiSdkVersion != null && !kwAdTrackLog.apiSdkVersion.equals(""))
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 120), kwAdTrackLog.apiSdkVersion);
        }
        if (kwAdTrackLog.rewardDetailStatusBarHeight != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecrypt.decrypt2(new byte[0], 203), kwAdTrackLog.rewardDetailStatusBarHeight);
        }
        if (kwAdTrackLog.rewardDetailCallPositionY != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 171), kwAdTrackLog.rewardDetailCallPositionY);
        }
        if (kwAdTrackLog.screenOrientation != 0)
        {
            JsonUtils.putValue(kwJsonObject, StringDecoder.decodeBytes(new byte[0], 31), kwAdTrackLog.screenOrientation);
        }
        // The same object that was passed in or created above is returned, so a caller's reference
        // sees the writes.
        return kwJsonObject;
    }
}
