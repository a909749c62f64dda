/*
 * Transfers the cardTitle string of a RewardCardInfo between the model and a JSONObject. parseJson
 * and toJson cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.model.card.RewardCardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RewardCardInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((RewardCardInfo) toTransform, result);
    }
    
private static void parseFields(RewardCardInfo rewardCardInfo, JSONObject json) {
// A null JSON object returns early, so cardTitle keeps whatever value it had.
if (json == null) {
return;
}
rewardCardInfo.cardTitle = json.optString(StringDecoder.decodeBytes(new byte[]{},9));
if (JSONObject.NULL.toString().equals(rewardCardInfo.cardTitle)) {
rewardCardInfo.cardTitle = "";
}
}
private static JSONObject writeFields(RewardCardInfo rewardCardInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (rewardCardInfo.cardTitle != null && !rewardCardInfo.cardTitle.equals("")) {
JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},88), rewardCardInfo.cardTitle);
}
return json;
}

}
