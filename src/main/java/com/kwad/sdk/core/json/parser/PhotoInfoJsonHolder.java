package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PhotoInfoJsonHolder implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readPhotoInfo((PhotoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writePhotoInfo((PhotoInfo) jsonModel, jsonObject);
    }

    private static void readPhotoInfo(PhotoInfo photoInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString yields "null" for a JSON null; such values are stored as empty strings
            photoInfo.mOriginJString = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 223));
            if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
                photoInfo.mOriginJString = "";
            }
            PhotoInfo.BaseInfo baseInfo = new PhotoInfo.BaseInfo();
            photoInfo.baseInfo = baseInfo;
            baseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 203)));
            PhotoInfo.VideoInfo videoInfo = new PhotoInfo.VideoInfo();
            photoInfo.videoInfo = videoInfo;
            videoInfo.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 161)));
        }
    }

    private static JSONObject writePhotoInfo(PhotoInfo photoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 57), photoInfo.mOriginJString);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeBytes(new byte[0], 246), photoInfo.baseInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decodeBytes(new byte[0], 223), photoInfo.videoInfo);
        return jsonObject;
    }
}
