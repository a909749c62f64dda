/*
 * Maps an AdMatrixInfo.SplashInfo to and from JSON, holding a single nested interaction-info model
 * under one key. parseJson and toJson only cast the model and hand it to the static reader and
 * writer, so passing any other JsonModel subtype fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashInfoConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
	}

	private static void readFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each parse replaces interactionInfo with a fresh object, so nothing from an earlier
		// parse survives. optJSONObject yields null when the key is missing or its value is not an
		// object.
		splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		splashInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecrypt.decrypt2(new byte[0], 70)));
	}

	private static JSONObject writeFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		JsonUtils.putModel(jSONObject, StringDecrypt.decrypt2(new byte[0], 243), splashInfo.interactionInfo);
		return jSONObject;
	}
}
