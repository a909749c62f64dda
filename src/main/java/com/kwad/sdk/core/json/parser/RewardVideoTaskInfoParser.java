/*
 * Converts between AdMatrixInfo.RewardVideoTaskInfo and a JSONObject; the public JsonParser2
 * methods cast the model and delegate to parseFields and toFields. Reading fills templateId and
 * four integers, each integer with a fallback parsed from decoded text. Writing always emits the
 * four integers and emits templateId only when it has text. Keys come from StringDecoder and
 * StringDecrypt calls made on each use.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException unless the model is a RewardVideoTaskInfo.
        parseFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A missing key yields "" from optString, and the check below turns JSON null into "",
            // so templateId is never null after parsing a non-null object.
            rewardVideoTaskInfo.templateId = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 128));
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = "";
            }
            // Each integer falls back to a number parsed from decoded text through new
            // Integer(...).intValue(). Text that is not an integer raises NumberFormatException
            // and leaves the remaining fields unassigned.
            rewardVideoTaskInfo.showTime = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 118), new Integer(StringDecoder.decodeBytes(new byte[0], 38)).intValue());
            rewardVideoTaskInfo.duration = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 200), new Integer(StringDecrypt.decrypt2(new byte[0], 238)).intValue());
            rewardVideoTaskInfo.taskType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 55), new Integer(StringDecrypt.decrypt2(new byte[0], 116)).intValue());
            rewardVideoTaskInfo.thresholdTime = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 199), new Integer(StringDecrypt.decrypt2(new byte[0], 248)).intValue());
        }
    }

    private static JSONObject toFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object; a non-null one is filled in place and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 119), rewardVideoTaskInfo.templateId);
        }
        // Zero values are written too, so the output always carries all four integer keys.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 58), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 177), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 1), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 210), rewardVideoTaskInfo.thresholdTime);
        return jSONObject;
    }
}
