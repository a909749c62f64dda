/*
 * Reads and writes the two integer settings of an AdMatrixInfo.EndCardInfo, the play count for
 * showing the card and the card type, between the model and a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((AdMatrixInfo.EndCardInfo) toTransform, result);
    }
    
private static void parseFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
if (json == null) {
return;
}
// Missing or non-numeric values become 0 through optInt, and neither field is range-checked.
endCardInfo.cardShowPlayCount = json.optInt(StringDecoder.decodeBytes(new byte[]{},250));
endCardInfo.cardType = json.optInt(StringDecoder.decodeBytes(new byte[]{},66));
}
private static JSONObject writeFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (endCardInfo.cardShowPlayCount != 0) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},51), endCardInfo.cardShowPlayCount);
}
if (endCardInfo.cardType != 0) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},208), endCardInfo.cardType);
}
return json;
}

}
