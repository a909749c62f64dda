/*
 * Copies the data string of a TachikomaPayload into and out of a JSONObject; parseJson and toJson
 * cast the model and pass it to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonParser2 {
	
	
	
	
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		readFields((TachikomaPayload)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((TachikomaPayload) json, object);
	}

	private static void readFields(TachikomaPayload object, JSONObject json) {
		if (json == null) {
			return;
		}
		
		object.data = json.optString(StringDecrypt.decrypt2(new byte[]{}, 146));
		// optString gives "null" for a JSON null value and "" for a missing key; both end up as
		// "".
		if (JSONObject.NULL.toString().equals(object.data)) {
			object.data = "";
		}
	}

	private static JSONObject writeFields(TachikomaPayload object, JSONObject json) {
		// A new JSONObject is created only when none is passed in; otherwise the caller's object
		// is filled and returned.
		if (json == null) {
			json = new JSONObject();
		}
		// Nothing is written for a null or empty data string, which reads back as "".
		if (object.data != null && !object.data.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 107),
					object.data);
		}
		return json;
	}
}
