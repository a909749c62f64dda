/*
 * Moves the type code and enabled flag of a TachikomaParam between the model and JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaParamConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((TachikomaParam) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((TachikomaParam) jsonModel, jSONObject);
	}

	private static void readFields(TachikomaParam param, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// paramType falls back to 0 and enabled to false when their keys are missing or hold the
		// wrong type.
		param.paramType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 169));
		param.enabled = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 102));
	}

	private static JSONObject writeFields(TachikomaParam param, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only non-default values are written. A disabled param with type 0 therefore turns into
		// an empty object, or leaves a passed-in object untouched.
		if (param.paramType != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 187), param.paramType);
		}
		if (param.enabled) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 60), param.enabled);
		}
		return jSONObject;
	}
}
