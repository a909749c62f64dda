/*
 * Serialises an AdMatrixInfo.SplashSlideInfo: two text fields, two int fields and a nested
 * DownloadTexts model. Reading maps every absent value to a default (empty string, 0, a fresh
 * DownloadTexts), and writing skips the same empty or zero values, so they do not appear in the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashSlideConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
	}

	private static void readFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		splashSlideInfo.title = jSONObject.optString(StringDecoder.decodeBytes(new byte[0], 49));
		// optString returns the text "null" for a JSON null value. Comparing against
		// JSONObject.NULL.toString() turns that text, whether it came from a JSON null or a
		// literal "null" string, into an empty string.
		if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
			splashSlideInfo.title = "";
		}
		splashSlideInfo.subtitle = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 249));
		if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
			splashSlideInfo.subtitle = "";
		}
		// style and convertDistance default to 0 when absent or not numeric.
		splashSlideInfo.style = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 37));
		splashSlideInfo.convertDistance = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 16));
		// downloadTexts is always replaced with a new instance before parsing, even when the
		// nested object is missing.
		splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
		splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decodeBytes(new byte[0], 83)));
	}

	private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
		// str only holds the key of the current field, and each branch assigns it before use.
		String str;
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 9), splashSlideInfo.title);
		}
		if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
			str = StringDecrypt.decrypt2(new byte[0], 101);
			JsonUtils.putValue(jSONObject, str, splashSlideInfo.subtitle);
		}
		if (splashSlideInfo.style != 0) {
			str = StringDecrypt.decrypt2(new byte[0], 182);
			JsonUtils.putValue(jSONObject, str, splashSlideInfo.style);
		}
		if (splashSlideInfo.convertDistance != 0) {
			str = StringDecoder.decodeBytes(new byte[0], 205);
			JsonUtils.putValue(jSONObject, str, splashSlideInfo.convertDistance);
		}
		JsonUtils.putModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 63), splashSlideInfo.downloadTexts);
		return jSONObject;
	}
}
