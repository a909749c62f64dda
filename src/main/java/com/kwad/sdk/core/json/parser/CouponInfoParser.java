/*
 * Maps the nine string fields of a CouponInfo model to and from a JSONObject, with parseJson
 * reading through readFields and toJson writing through writeFields. Reading turns missing and
 * JSON-null values into empty strings, and writing skips null or empty strings, so blank fields
 * are not emitted. Keys come from runtime string-decoding calls, not literals.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((CouponInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((CouponInfo) model, object);
    }

    private static void readFields(com.kwad.sdk.core.response.model.CouponInfo couponInfo, JSONObject jsonObject) {
        // A null source returns at once and every field keeps its value; a non-null source
        // overwrites all nine fields, even those whose keys are absent.
        if (jsonObject == null) return;
        // optString returns an empty string for a missing key, but for an explicit JSON null it
        // returns the text "null", which the check below turns into an empty string; a real string
        // value of "null" is cleared the same way.
        couponInfo.displayName = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 232));
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        // Each later field repeats the same read-then-clear pattern, so after this method no field
        // holds null or the text "null".
        couponInfo.displayTitle = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 123));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 153));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 50));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 152));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 179));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jsonObject.optString(StringDecrypt.decrypt2(new byte[0], 195));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // The two fetch-time fields are read as strings, not numbers, so a numeric JSON value is
        // kept in its text form.
        couponInfo.startFetchTime = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 136));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jsonObject.optString(StringDecoder.decodeBytes(new byte[0], 243));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.CouponInfo couponInfo, JSONObject jsonObject) {
        // A null target gets a fresh JSONObject; otherwise the caller's object is filled in place
        // and returned, and keys it already holds are not cleared here.
        if (jsonObject == null) jsonObject = new JSONObject();
        String displayName = couponInfo.displayName;
        // Both null and "" are skipped, so a coupon whose displayName is "" adds no key, while a
        // value such as "Gift" is written.
        if (displayName != null && !displayName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 46), couponInfo.displayName);
        }
        String displayTitle = couponInfo.displayTitle;
        if (displayTitle != null && !displayTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 194), couponInfo.displayTitle);
        }
        String displayValue = couponInfo.displayValue;
        if (displayValue != null && !displayValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 97), couponInfo.displayValue);
        }
        String displayBase = couponInfo.displayBase;
        if (displayBase != null && !displayBase.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 59), couponInfo.displayBase);
        }
        String displayType = couponInfo.displayType;
        if (displayType != null && !displayType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 246), couponInfo.displayType);
        }
        String displayActionWords = couponInfo.displayActionWords;
        if (displayActionWords != null && !displayActionWords.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[0], 253), couponInfo.displayActionWords);
        }
        String displayDiscount = couponInfo.displayDiscount;
        if (displayDiscount != null && !displayDiscount.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 99), couponInfo.displayDiscount);
        }
        String startFetchTime = couponInfo.startFetchTime;
        if (startFetchTime != null && !startFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 75), couponInfo.startFetchTime);
        }
        String endFetchTime = couponInfo.endFetchTime;
        if (endFetchTime != null && !endFetchTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[0], 246), couponInfo.endFetchTime);
        }
        // Only non-empty fields appear in the result; a CouponInfo with all nine fields empty
        // returns the object with no keys added.
        return jsonObject;
    }
}
