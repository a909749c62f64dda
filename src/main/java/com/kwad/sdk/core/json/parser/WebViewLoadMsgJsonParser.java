/*
 * Converts a WebViewLoadMsg to and from JSON: a url, an int state and three further strings,
 * interval, failReason and costTime, all held as text. Parsing replaces a JSON null or missing
 * string with "". Writing emits only non-empty strings and a non-zero state into the given object
 * or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser
		implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model,
								JSONObject json) {
		readFields((WebViewLoadMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((WebViewLoadMsg) model, json);
	}

	private static void readFields(WebViewLoadMsg loadMsg, JSONObject json) {
		if (json == null) {
			return;
		}
		loadMsg.url = json.optString(StringDecoder.decodeBytes(new byte[]{}, 46));
		if (JSONObject.NULL.toString().equals(loadMsg.url)) {
			loadMsg.url = "";
		}
		// state has no null handling: optInt yields 0 for a missing or non-numeric value, which
		// matches the 0 that writeFields omits.
		loadMsg.state = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 78));
		// interval and costTime are read with optString, so a numeric JSON value such as 120
		// arrives as the string "120".
		loadMsg.interval = json.optString(StringDecoder.decodeBytes(new byte[]{}, 186));
		if (JSONObject.NULL.toString().equals(loadMsg.interval)) {
			loadMsg.interval = "";
		}
		loadMsg.failReason = json.optString(StringDecrypt.decrypt2(new byte[]{}, 219));
		if (JSONObject.NULL.toString().equals(loadMsg.failReason)) {
			loadMsg.failReason = "";
		}
		loadMsg.costTime = json.optString(StringDecoder.decodeBytes(new byte[]{}, 130));
		if (JSONObject.NULL.toString().equals(loadMsg.costTime)) {
			loadMsg.costTime = "";
		}
	}

	private static JSONObject writeFields(WebViewLoadMsg loadMsg, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (loadMsg.url != null && !loadMsg.url.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 138), loadMsg.url);
		}
		// A state of 0 counts as unset and leaves no key in the output.
		if (loadMsg.state != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 116), loadMsg.state);
		}
		if (loadMsg.interval != null && !loadMsg.interval.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 43), loadMsg.interval);
		}
		if (loadMsg.failReason != null && !loadMsg.failReason.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 184), loadMsg.failReason);
		}
		if (loadMsg.costTime != null && !loadMsg.costTime.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 219), loadMsg.costTime);
		}
		return json;
	}
}
