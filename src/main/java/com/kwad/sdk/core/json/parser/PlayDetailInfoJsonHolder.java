package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PlayDetailInfoJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readPlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writePlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, jsonObject);
    }

    private static void readPlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            playDetailInfo.type = jsonObject.optInt(StringDecrypt.decrypt2(new byte[0], 210));
            AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
            playDetailInfo.detailWebCardInfo = detailWebCardInfo;
            detailWebCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 5)));
            AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
            playDetailInfo.detailTopToolBarInfo = detailTopToolBarInfo;
            detailTopToolBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 197)));
            AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
            playDetailInfo.actionBarInfo = actionBarInfo;
            actionBarInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 165)));
            AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
            playDetailInfo.patchAdInfo = patchAdInfo;
            patchAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 212)));
            AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
            playDetailInfo.detailCommonInfo = detailCommonInfo;
            detailCommonInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 254)));
            AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
            playDetailInfo.drawAdInfo = drawAdInfo;
            drawAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 210)));
        }
    }

    private static JSONObject writePlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (playDetailInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 117), playDetailInfo.type);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeBytes(new byte[0], 131), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decodeBytes(new byte[0], 74), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(jsonObject, StringDecrypt.decrypt2(new byte[0], 213), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(jsonObject, StringDecrypt.decrypt2(new byte[0], 175), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(jsonObject, StringDecrypt.decrypt2(new byte[0], 51), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(jsonObject, StringDecrypt.decrypt2(new byte[0], 228), playDetailInfo.drawAdInfo);
        return jsonObject;
    }
}
