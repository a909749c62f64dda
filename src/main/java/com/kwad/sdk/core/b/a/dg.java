/*
 * Translates a web card description between JSON and DetailWebCardInfo. Style and card type are
 * ints, the timeout, the two orientation values and the show time are longs, and the card URL and
 * card data are strings. a(...) fills the model from JSON. b(...) writes it into the supplied
 * object or a new one, leaving out zero numbers and null or empty strings, and returns that
 * object. Both public methods cast the generic b_2 model and delegate to the private static
 * helpers.
 */
package com.kwad.sdk.core.b.a;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class dg implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSON object leaves every field as it was. Absent numeric keys read as 0 and absent
     * strings as empty text, the same values the writer leaves out.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            detailWebCardInfo.style = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 96));
            detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 137));
            detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 177));
            detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 157));
            detailWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 91));
            // optString returns a JSON null as the text "null". This check and the one for
            // cardData turn it into "", so both strings are non-null after reading.
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
                detailWebCardInfo.cardUrl = "";
            }
            detailWebCardInfo.cardData = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 123));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
                detailWebCardInfo.cardData = "";
            }
            detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 121));
            detailWebCardInfo.cardType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 50));
        }
    }

    /**
     * When the caller passes null, a fresh JSONObject is created, so the return value is never
     * null.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field is written only when it is non-zero. For example, style 0 with
        // maxTimeOut 3000 adds only the timeout entry.
        if (detailWebCardInfo.style != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 242), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 76), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 237), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 152), detailWebCardInfo.typePortrait);
        }
        // Strings are written only when they are non-null and non-empty. A model read from JSON
        // whose card URL was null holds "" and so writes no key.
        String str = detailWebCardInfo.cardUrl;
        if (!(str == null || str.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 28), detailWebCardInfo.cardUrl);
        }
        String str2 = detailWebCardInfo.cardData;
        if (!(str2 == null || str2.equals(""))) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 183), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 37), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            com.kwad.sdk.utils.x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 103), detailWebCardInfo.cardType);
        }
        return jSONObject;
    }
}
