/*
 * Converts AdInfo.FullScreenVideoInfo, which carries a single boolean switch, to and from a
 * JSONObject by casting the model in parseJson and toJson and delegating to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {readFields((com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo)jsonModel, jsonObject);}
    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo)paramJsonModel, paramJSONObject);}
    private static void readFields(AdInfo.FullScreenVideoInfo paramFullScreenVideoInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            return;
        // A missing key, or a value optBoolean cannot read as a boolean, leaves the switch false.
        paramFullScreenVideoInfo.fullScreenEndCardSwitch = paramJSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 121));
    }
    private static org.json.JSONObject writeFields(AdInfo.FullScreenVideoInfo paramFullScreenVideoInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        // Only a true switch is written, so for a false switch toJson returns the target without
        // adding a key, and a caller-supplied object comes back unchanged.
        if (paramFullScreenVideoInfo.fullScreenEndCardSwitch)
            JsonUtils.putValue(paramJSONObject, StringDecrypt.decrypt2(new byte[]{}, 115), paramFullScreenVideoInfo.fullScreenEndCardSwitch);
        return paramJSONObject;
    }
}
