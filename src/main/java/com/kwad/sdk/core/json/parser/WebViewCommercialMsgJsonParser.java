/*
 * Moves a WebViewCommercialMsg between its fields and a JSONObject: five string fields, two nested
 * JSON objects and a double rate. Strings read as JSON null become "". On write, empty strings and
 * a 0.0 rate are skipped, while the two nested objects are always passed to putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((WebViewCommercialMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((WebViewCommercialMsg) model, json);
	}

	private static void readFields(WebViewCommercialMsg commercialMsg, JSONObject json) {
		if (json == null) {
			return;
		}
		// Each string field follows the same two steps: optString gives "" for a missing key, then
		// a value equal to "null" is replaced by "", so these fields are not null after parsing.
		commercialMsg.category = json.optString(StringDecrypt.decrypt2(new byte[]{}, 236));
		if (JSONObject.NULL.toString().equals(commercialMsg.category)) {
			commercialMsg.category = "";
		}
		commercialMsg.tag = json.optString(StringDecoder.decodeBytes(new byte[]{}, 245));
		if (JSONObject.NULL.toString().equals(commercialMsg.tag)) {
			commercialMsg.tag = "";
		}
		commercialMsg.primaryKey = json.optString(StringDecrypt.decrypt2(new byte[]{}, 158));
		if (JSONObject.NULL.toString().equals(commercialMsg.primaryKey)) {
			commercialMsg.primaryKey = "";
		}
		// optJSONObject returns null when the key is absent or holds something other than an
		// object, so msg and extraParam may be null after parsing.
		commercialMsg.msg = json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 173));
		commercialMsg.extraParam = json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 15));
		commercialMsg.eventId = json.optString(StringDecrypt.decrypt2(new byte[]{}, 49));
		if (JSONObject.NULL.toString().equals(commercialMsg.eventId)) {
			commercialMsg.eventId = "";
		}
		// A missing rate reads as NaN rather than 0.
		commercialMsg.rate = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 158));
		commercialMsg.suffixRatio = json.optString(StringDecoder.decodeBytes(new byte[]{}, 184));
		if (JSONObject.NULL.toString().equals(commercialMsg.suffixRatio)) {
			commercialMsg.suffixRatio = "";
		}
	}

	private static JSONObject writeFields(WebViewCommercialMsg commercialMsg, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (commercialMsg.category != null && !commercialMsg.category.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 240), commercialMsg.category);
		}
		if (commercialMsg.tag != null && !commercialMsg.tag.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 161), commercialMsg.tag);
		}
		if (commercialMsg.primaryKey != null && !commercialMsg.primaryKey.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 50), commercialMsg.primaryKey);
		}
		// Unlike the other fields, msg and extraParam have no emptiness guard and go to putValue
		// even when null.
		JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},
				118), commercialMsg.msg);
		JsonUtils.putValue(json,
				StringDecoder.decodeBytes(new byte[]{}, 18),
				commercialMsg.extraParam);
		if (commercialMsg.eventId != null && !commercialMsg.eventId.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 33), commercialMsg.eventId);
		}
		// Only an exact 0.0 rate is dropped; NaN is not equal to 0.0 and is passed on.
		if (commercialMsg.rate != 0.0d) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 237), commercialMsg.rate);
		}
		if (commercialMsg.suffixRatio != null && !commercialMsg.suffixRatio.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 47), commercialMsg.suffixRatio);
		}
		return json;
	}
}
