/*
 * Converts AdMatrixInfo.FullScreenInfo, whose only content here is a nested AdInteractionInfo, to
 * and from JSON by handing the nested object to that model's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {readFields((AdMatrixInfo.FullScreenInfo)jsonModel, jsonObject);}
    @Override
    public final org.json.JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
    {return writeFields((AdMatrixInfo.FullScreenInfo)paramJsonModel, paramJSONObject);}
    private static void readFields(AdMatrixInfo.FullScreenInfo paramFullScreenInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            return;
        // A fresh AdInteractionInfo is created on every read, replacing any earlier one. It
        // receives the nested object from optJSONObject, which is null when the key is absent.
        paramFullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        paramFullScreenInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 69)));
    }
    private static org.json.JSONObject writeFields(AdMatrixInfo.FullScreenInfo paramFullScreenInfo, JSONObject paramJSONObject)
    {
        if (paramJSONObject == null)
            paramJSONObject = new JSONObject();
        // The nested model is put with no emptiness check, unlike the scalar fields in the other
        // converters.
        JsonUtils.putModel(paramJSONObject, StringDecoder.decodeBytes(new byte[]{}, 83), paramFullScreenInfo.interactionInfo);
        return paramJSONObject;
    }
}
