/*
 * Copies a request model's fields to and from a JSONObject, one key per field, with every key
 * produced at call time by one of the two string decoders. The public a and b satisfy d_2 by
 * casting the shared b_2 argument to the request model b and handing off to private static helpers
 * of the same names, so a model of another type fails at that cast with ClassCastException.
 * Reading fills the model from JSON and leaves it untouched when the JSON is null. Writing adds
 * keys to the given object, or to a new one, and returns it, omitting empty strings and zero
 * numbers, which are the values the reader stores for a missing key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.b;
import com.kwad.sdk.utils.x;
import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class dh implements d_2 {
    /**
     * Entry point from d_2; the cast means callers must pass an instance of b.
     */
    @Override
    public final void a(b_2 jsonModel2, JSONObject jSONObject) {
        a((b) jsonModel2, jSONObject);
    }

    /**
     * Same cast as the reader; the result is whatever object the private writer fills and returns.
     */
    @Override
    public final JSONObject b(b_2 jsonModel2, JSONObject jSONObject) {
        return b((b) jsonModel2, jSONObject);
    }

    /**
     * Overwrites every listed field of requestModel from jSONObject, and returns early on null so
     * the model keeps its current values. optString yields an empty string for an absent key, and
     * optInt and optLong yield 0 for an absent or non-numeric value, so a key missing from the
     * JSON clears its field rather than leaving the old value.
     */
    private static void a(b requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each key is decoded afresh on every call, and the decode runs even when the key turns
        // out to be absent.
        requestModel.axi = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 156));
        // optString renders a JSON null as the text null; this check turns it, and any real value
        // equal to that text, into an empty string. The same pattern guards every string field
        // below.
        if (JSONObject.NULL.toString().equals(requestModel.axi)) {
            requestModel.axi = "";
        }
        requestModel.aDs = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(requestModel.aDs)) {
            requestModel.aDs = "";
        }
        requestModel.aDt = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(requestModel.aDt)) {
            requestModel.aDt = "";
        }
        requestModel.aDu = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(requestModel.aDu)) {
            requestModel.aDu = "";
        }
        requestModel.axj = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(requestModel.axj)) {
            requestModel.axj = "";
        }
        requestModel.aDv = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(requestModel.aDv)) {
            requestModel.aDv = "";
        }
        requestModel.aDw = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(requestModel.aDw)) {
            requestModel.aDw = "";
        }
        requestModel.Uu = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(requestModel.Uu)) {
            requestModel.Uu = "";
        }
        // Integer fields need no null check, because optInt already returns 0 for a null or
        // missing value; a numeric string such as "12" is parsed to 12, while "abc" gives 0.
        requestModel.ZH = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 111));
        requestModel.ZJ = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 96));
        requestModel.aDx = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(requestModel.aDx)) {
            requestModel.aDx = "";
        }
        requestModel.ZK = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(requestModel.ZK)) {
            requestModel.ZK = "";
        }
        requestModel.ZM = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 26));
        requestModel.ZN = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 13));
        requestModel.aDy = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 14));
        requestModel.aDz = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 26));
        requestModel.aDA = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(requestModel.aDA)) {
            requestModel.aDA = "";
        }
        requestModel.aDB = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(requestModel.aDB)) {
            requestModel.aDB = "";
        }
        requestModel.aDC = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(requestModel.aDC)) {
            requestModel.aDC = "";
        }
        requestModel.aDD = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 173));
        requestModel.aDE = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(requestModel.aDE)) {
            requestModel.aDE = "";
        }
        requestModel.ZG = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(requestModel.ZG)) {
            requestModel.ZG = "";
        }
        requestModel.aDF = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(requestModel.aDF)) {
            requestModel.aDF = "";
        }
        requestModel.aDG = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(requestModel.aDG)) {
            requestModel.aDG = "";
        }
        // aDH is set to null when the key is absent or holds something other than an array.
        requestModel.aDH = jSONObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 99));
        requestModel.aDI = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(requestModel.aDI)) {
            requestModel.aDI = "";
        }
        requestModel.aDJ = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 125));
        requestModel.aDK = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(requestModel.aDK)) {
            requestModel.aDK = "";
        }
        requestModel.aDL = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(requestModel.aDL)) {
            requestModel.aDL = "";
        }
        requestModel.aDM = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(requestModel.aDM)) {
            requestModel.aDM = "";
        }
        // aDN is the one long field, so optLong keeps values such as 5000000000 that lie beyond
        // the int range.
        requestModel.aDN = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 55));
        requestModel.aDO = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(requestModel.aDO)) {
            requestModel.aDO = "";
        }
        requestModel.aDP = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(requestModel.aDP)) {
            requestModel.aDP = "";
        }
    }

    /**
     * Adds the model's fields to jSONObject, creating an empty one when none is given, and returns
     * it. Each string is written only when it is non-null and non-empty, and each number only when
     * non-zero, so a model that was read from an empty object adds no key for any field except
     * aDH.
     */
    private static JSONObject b(b requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty string counts the same as null here, so a field set to "" produces no key
        // rather than an empty value.
        if (requestModel.axi != null && !requestModel.axi.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 197), requestModel.axi);
        }
        if (requestModel.aDs != null && !requestModel.aDs.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 134), requestModel.aDs);
        }
        if (requestModel.aDt != null && !requestModel.aDt.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 60), requestModel.aDt);
        }
        if (requestModel.aDu != null && !requestModel.aDu.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 174), requestModel.aDu);
        }
        if (requestModel.axj != null && !requestModel.axj.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 253), requestModel.axj);
        }
        if (requestModel.aDv != null && !requestModel.aDv.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 174), requestModel.aDv);
        }
        if (requestModel.aDw != null && !requestModel.aDw.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 107), requestModel.aDw);
        }
        if (requestModel.Uu != null && !requestModel.Uu.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 136), requestModel.Uu);
        }
        // Zero doubles as the unset value for numbers, so a real 0 cannot be told apart from a
        // missing one and is never written.
        if (requestModel.ZH != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 168), requestModel.ZH);
        }
        if (requestModel.ZJ != 0) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 7), requestModel.ZJ);
        }
        if (requestModel.aDx != null && !requestModel.aDx.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 31), requestModel.aDx);
        }
        if (requestModel.ZK != null && !requestModel.ZK.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 204), requestModel.ZK);
        }
        if (requestModel.ZM != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 173), requestModel.ZM);
        }
        if (requestModel.ZN != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 36), requestModel.ZN);
        }
        if (requestModel.aDy != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 254), requestModel.aDy);
        }
        if (requestModel.aDz != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 101), requestModel.aDz);
        }
        if (requestModel.aDA != null && !requestModel.aDA.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 253), requestModel.aDA);
        }
        if (requestModel.aDB != null && !requestModel.aDB.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 201), requestModel.aDB);
        }
        if (requestModel.aDC != null && !requestModel.aDC.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 221), requestModel.aDC);
        }
        if (requestModel.aDD != 0) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 133), requestModel.aDD);
        }
        if (requestModel.aDE != null && !requestModel.aDE.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 194), requestModel.aDE);
        }
        if (requestModel.ZG != null && !requestModel.ZG.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 188), requestModel.ZG);
        }
        if (requestModel.aDF != null && !requestModel.aDF.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 18), requestModel.aDF);
        }
        if (requestModel.aDG != null && !requestModel.aDG.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 162), requestModel.aDG);
        }
        // aDH is the only field passed to x.putValue without a guard, so its key is handed over
        // even when the array is null or empty; what is stored then depends on x.putValue.
        x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 117), requestModel.aDH);
        if (requestModel.aDI != null && !requestModel.aDI.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 54), requestModel.aDI);
        }
        if (requestModel.aDJ != 0) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 164), requestModel.aDJ);
        }
        if (requestModel.aDK != null && !requestModel.aDK.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 115), requestModel.aDK);
        }
        if (requestModel.aDL != null && !requestModel.aDL.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 85), requestModel.aDL);
        }
        if (requestModel.aDM != null && !requestModel.aDM.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 223), requestModel.aDM);
        }
        // aDN is compared as a long, so any non-zero value, including values above the int range,
        // is written.
        if (requestModel.aDN != 0) {
            x.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 116), requestModel.aDN);
        }
        if (requestModel.aDO != null && !requestModel.aDO.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 49), requestModel.aDO);
        }
        if (requestModel.aDP != null && !requestModel.aDP.equals("")) {
            x.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 189), requestModel.aDP);
        }
        // When the caller passed an object, this is that same object with the keys above added to
        // it.
        return jSONObject;
    }
}
