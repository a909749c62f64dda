package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardFraudDataParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFraudInfo((FraudVerifyHandler.FraudVerifyResult) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildFraudJson((FraudVerifyHandler.FraudVerifyResult) model, json);
  }

  private static void parseFraudInfo(FraudVerifyHandler.FraudVerifyResult fraudVerifyResult, JSONObject json) {
    if (json == null)
      return;
    fraudVerifyResult.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
    fraudVerifyResult.fraudInfo.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 145)));
  }

  private static JSONObject buildFraudJson(FraudVerifyHandler.FraudVerifyResult fraudVerifyResult, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 148), fraudVerifyResult.fraudInfo);
    return result;
  }
}
