package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.OpenPageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardPlayJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((OpenPageHandler.LaunchParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((OpenPageHandler.LaunchParams) model, json);
    }

    private static void parseFields(OpenPageHandler.LaunchParams obj, JSONObject json) {
        if (json == null) {
            return;
        }
        obj.useRewardPresenter = json
                .optBoolean(StringDecoder.decodeBytes(new byte[0], 4));
    }

    private static JSONObject buildJson(OpenPageHandler.LaunchParams obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.useRewardPresenter) {
            JsonUtils.putValue(json, StringDecoder
                    .decodeBytes(new byte[0], 142), obj.useRewardPresenter);
        }

        return json;
    }
}
