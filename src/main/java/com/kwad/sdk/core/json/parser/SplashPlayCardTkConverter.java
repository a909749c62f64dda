/*
 * Converts the timeout of an AdMatrixInfo.SplashPlayCardTKInfo between the model and JSON, one int
 * field each way.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashPlayCardTkConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
	}

	private static void readFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Unlike the other int fields in these converters, a missing or non-numeric key falls back
		// not to 0 but to a default parsed from a decoded string, which is done again on every
		// call.
		splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 12), new Integer(StringDecrypt.decrypt2(new byte[0], 206)).intValue());
	}

	private static JSONObject writeFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// The timeout is written even when it is 0, so the key is present in every object this
		// method returns.
		JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 171), splashPlayCardTKInfo.tkTimeout);
		return jSONObject;
	}
}
