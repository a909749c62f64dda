/*
 * Converts a FuncSwitchInfo model to and from an org.json JSONObject through the JsonParser2
 * interface. parseJson casts the model and fills it from the object, replacing the nameList,
 * textInfoList and containerInfoList fields with fresh lists on every call. toJson casts the model
 * and writes its fields into the given object, or into a new one when null is passed, and returns
 * that object. Each key string is produced at runtime by StringDecrypt.decrypt2 or
 * StringDecoder.decodeBytes, and readFields and writeFields each make their own calls. Changing a
 * field's key therefore means editing both methods.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.config.FuncSwitchInfo;
import com.kwad.sdk.config.container.ContainerInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FuncSwitchInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((FuncSwitchInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FuncSwitchInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. A missing funcSwitch or byteCount key reads as 0
     * and a missing sampleRate as NaN, the optLong and optDouble defaults. A missing array leaves
     * an empty list rather than null.
     */
    private static void readFields(FuncSwitchInfo funcSwitchInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            funcSwitchInfo.funcSwitch = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 24));
            funcSwitchInfo.nameList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 69));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is cast to String, so an array element that is not a string
                    // makes this throw ClassCastException.
                    funcSwitchInfo.nameList.add((String) optJSONArray.opt(i));
                }
            }
            funcSwitchInfo.textInfoList = new ArrayList<>();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 12));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    FuncSwitchInfo.TextInfo textInfo = new FuncSwitchInfo.TextInfo();
                    // optJSONObject yields null for a non-object entry, and that null goes to
                    // TextInfo.parseJson. The TextInfo is added anyway, so the list keeps one
                    // entry per array index.
                    textInfo.parseJson(optJSONArray2.optJSONObject(i2));
                    funcSwitchInfo.textInfoList.add(textInfo);
                }
            }
            funcSwitchInfo.byteCount = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 127));
            funcSwitchInfo.sampleRate = jSONObject.optDouble(StringDecrypt.decrypt2(new byte[]{}, 141));
            funcSwitchInfo.containerInfoList = new ArrayList<>();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 50));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    ContainerInfo containerInfo = new ContainerInfo();
                    // The containerInfoList array follows the same rule as textInfoList: one
                    // ContainerInfo per index, whatever the entry holds.
                    containerInfo.parseJson(optJSONArray3.optJSONObject(i3));
                    funcSwitchInfo.containerInfoList.add(containerInfo);
                }
            }
        }
    }

    /**
     * Zero values of funcSwitch and byteCount, and a sampleRate of exactly 0.0, are left out. The
     * three list fields are always passed to JsonUtils.putValue.
     */
    private static JSONObject writeFields(FuncSwitchInfo funcSwitchInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (funcSwitchInfo.funcSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 8), funcSwitchInfo.funcSwitch);
        }
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 119), funcSwitchInfo.nameList);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 90), funcSwitchInfo.textInfoList);
        if (funcSwitchInfo.byteCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 98), funcSwitchInfo.byteCount);
        }
        // A sampleRate of NaN, which is what reading a missing key gives, is not equal to 0.0. It
        // therefore passes this check and is written out.
        if (funcSwitchInfo.sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 221), funcSwitchInfo.sampleRate);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 12), funcSwitchInfo.containerInfoList);
        return jSONObject;
    }
}
