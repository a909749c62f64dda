/*
 * Reads and writes the single int status of a WebStatusHandler.Status. A null input object leaves
 * the model untouched, and a zero status produces no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebStatusJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((WebStatusHandler.Status) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((WebStatusHandler.Status) model, json);
	}

	private static void readFields(WebStatusHandler.Status status, JSONObject json) {
		if (json == null) {
			return;
		}
		// The field is always overwritten, so an object without the key resets status to 0.
		status.status = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 243));
	}

	private static JSONObject writeFields(WebStatusHandler.Status status, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (status.status != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 204), status.status);
		}
		return json;
	}
}
