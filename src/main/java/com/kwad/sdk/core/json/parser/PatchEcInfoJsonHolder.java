package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PatchEcInfoJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readPatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jsonObject);
    }

    private static void readPatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString yields "null" for a JSON null; such values are stored as empty strings
            patchEcInfo.strongStyleItemId = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 198));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
                patchEcInfo.strongStyleItemId = "";
            }
            patchEcInfo.strongStylePicUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 39));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
                patchEcInfo.strongStylePicUrl = "";
            }
            patchEcInfo.strongStyleItemUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 3));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
                patchEcInfo.strongStyleItemUrl = "";
            }
            patchEcInfo.strongStyleItemPrice = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 65));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
                patchEcInfo.strongStyleItemPrice = "";
            }
            patchEcInfo.strongStylePriceAfterComm = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 86));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
                patchEcInfo.strongStylePriceAfterComm = "";
            }
            patchEcInfo.strongStyleUserCommAmountBuying = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 134));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
                patchEcInfo.strongStyleUserCommAmountBuying = "";
            }
            patchEcInfo.strongStyleUserCommAmountSharing = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 251));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
                patchEcInfo.strongStyleUserCommAmountSharing = "";
            }
            patchEcInfo.nebulaKwaiLink = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 240));
            if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
                patchEcInfo.nebulaKwaiLink = "";
            }
            patchEcInfo.linkCode = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 187));
            if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
                patchEcInfo.linkCode = "";
            }
            patchEcInfo.platformTypeCode = jsonObject.optInt(StringDecoder.decodeBytes(new byte[0], 194));
        }
    }

    private static JSONObject writePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (patchEcInfo.strongStyleItemId != null && !patchEcInfo.strongStyleItemId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 223), patchEcInfo.strongStyleItemId);
        }
        if (patchEcInfo.strongStylePicUrl != null && !patchEcInfo.strongStylePicUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 42), patchEcInfo.strongStylePicUrl);
        }
        if (patchEcInfo.strongStyleItemUrl != null && !patchEcInfo.strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 30), patchEcInfo.strongStyleItemUrl);
        }
        if (patchEcInfo.strongStyleItemPrice != null && !patchEcInfo.strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 100), patchEcInfo.strongStyleItemPrice);
        }
        if (patchEcInfo.strongStylePriceAfterComm != null && !patchEcInfo.strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 82), patchEcInfo.strongStylePriceAfterComm);
        }
        if (patchEcInfo.strongStyleUserCommAmountBuying != null && !patchEcInfo.strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 6), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        if (patchEcInfo.strongStyleUserCommAmountSharing != null && !patchEcInfo.strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 6), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        if (patchEcInfo.nebulaKwaiLink != null && !patchEcInfo.nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 12), patchEcInfo.nebulaKwaiLink);
        }
        if (patchEcInfo.linkCode != null && !patchEcInfo.linkCode.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 140), patchEcInfo.linkCode);
        }
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 113), patchEcInfo.platformTypeCode);
        }
        return jsonObject;
    }
}
