/*
 * Moves an r.a model to and from JSON by nesting one FraudDataInfo object under a single key. In
 * both directions the inner fields are handled by that object itself, and parsing a null input
 * returns without changing the model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.reward.k.r;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardFraudDataParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFraudInfo((r.a) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildFraudJson((r.a) model, json);
  }

  private static void parseFraudInfo(r.a fraudVerifyResult, JSONObject json) {
    if (json == null)
      return;
    // A fresh FraudDataInfo replaces yS on every parse, even when the nested object is absent, and
    // it receives whatever optJSONObject returns, including null.
    fraudVerifyResult.yS = new RewardFraudVerifyRespInfo.FraudDataInfo();
    fraudVerifyResult.yS.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 145)));
  }

  private static JSONObject buildFraudJson(r.a fraudVerifyResult, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject();
    // Written regardless of content, with no empty check.
    JsonUtils.putModel(result, StringDecrypt.decrypt2(new byte[]{}, 148), fraudVerifyResult.yS);
    return result;
  }
}
