/*
 * Converts an HttpDnsInfo.IpInfo, an IP address string plus an integer weight, to and from a
 * JSONObject; parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class IpInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		readFields((HttpDnsInfo.IpInfo)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((HttpDnsInfo.IpInfo) json, object);
	}

	private static void readFields(HttpDnsInfo.IpInfo object, JSONObject json) {
		if (json == null) {
			return;
		}
		// optString yields "" for a missing key and "null" for a JSON null, and the check below
		// maps the latter to "" as well.
		object.ip = json.optString(StringDecrypt.decrypt2(new byte[]{}, 63));
		if (JSONObject.NULL.toString().equals(object.ip)) {
			object.ip = "";
		}
		// A missing or non-numeric weight reads as 0.
		object.weight = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 197));
	}

	private static JSONObject writeFields(HttpDnsInfo.IpInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null or empty addresses and a zero weight are left out, and read back as "" and 0.
		if (object.ip != null && !object.ip.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 242),
					object.ip);
		}
		if (object.weight != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 127),
					object.weight);
		}
		return json;
	}
}
