/*
 * Moves the single payload string of a JsBridgeParams between the model and a JSONObject;
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler.JsBridgeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class JsBridgeParamJsonParser implements JsonParser2 {
	
	
	
	
	
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		readFields((JsBridgeParams)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((JsBridgeParams) json, object);
	}

	private static void readFields(JsBridgeParams object, JSONObject json) {
		// With no source object the existing payload stays unchanged.
		if (json == null) {
			return;
		}
		
		object.payload = json.optString(StringDecrypt.decrypt2(new byte[]{}, 40));
		// A JSON null arrives from optString as the text "null", so it is normalised to "", just
		// as a missing key is.
		if (JSONObject.NULL.toString().equals(object.payload)) {
			object.payload = "";
		}
	}

	private static JSONObject writeFields(JsBridgeParams object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A null or empty payload is omitted; reading such an object back yields "".
		if (object.payload != null && !object.payload.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 85),
					object.payload);
		}
		return json;
	}
}
