/*
 * Maps a ResultHandler.Result, made of a status, an error code and an error message, to and from
 * JSON. Reading sets all three fields, and writing emits only those that are non-zero or
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.ResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaResultConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((ResultHandler.Result) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((ResultHandler.Result) jsonModel, jSONObject);
	}

	private static void readFields(ResultHandler.Result result, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		result.status = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 23));
		result.errorCode = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 131));
		result.errorMsg = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 170));
		// A JSON null message comes back from optString as the text "null". It is replaced with an
		// empty string, which the writer below then skips.
		if (JSONObject.NULL.toString().equals(result.errorMsg)) {
			result.errorMsg = "";
		}
	}

	private static JSONObject writeFields(ResultHandler.Result result, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// When status and errorCode are both 0 and there is no message, nothing is added. The
		// returned object is then either new and empty or the caller's object unchanged.
		if (result.status != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 37), result.status);
		}
		if (result.errorCode != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 34), result.errorCode);
		}
		if (result.errorMsg != null && !result.errorMsg.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 77), result.errorMsg);
		}
		return jSONObject;
	}
}
