/*
 * Carries the one string value of a WebStringFieldHandler.Data between the model and a JSONObject.
 * JSON null becomes an empty string on read, and null or empty strings are left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebStringFieldHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebStringFieldJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((WebStringFieldHandler.Data) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((WebStringFieldHandler.Data) model, json);
	}

	private static void readFields(WebStringFieldHandler.Data stringField, JSONObject json) {
		if (json == null) {
			return;
		}
		stringField.value = json.optString(StringDecrypt.decrypt2(new byte[]{}, 132));
		// optString renders a JSONObject.NULL value as the text "null". This line turns it into
		// "", and it also turns a genuine string "null" into "".
		if (JSONObject.NULL.toString().equals(stringField.value)) {
			stringField.value = "";
		}
	}

	private static JSONObject writeFields(WebStringFieldHandler.Data stringField, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (stringField.value != null && !stringField.value.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 147), stringField.value);
		}
		return json;
	}
}
