/*
 * Converts a SplashWebMonitorInfo record (event, status, url, scene id, duration in milliseconds
 * and time type) between the model and JSON. Reading sets all six fields on every call, using an
 * empty string, 0 or 0L for anything missing. Writing emits only the fields that differ from those
 * defaults, so default fields are simply absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashWebMonitorConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((SplashWebMonitorInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((SplashWebMonitorInfo) jsonModel, jSONObject);
	}

	private static void readFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		splashWebMonitorInfo.event = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 204));
		// optString returns the text "null" for a JSON null, and this check maps it, like a
		// literal "null" string, to an empty string. url and sceneId below get the same treatment.
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
			splashWebMonitorInfo.event = "";
		}
		splashWebMonitorInfo.status = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 218));
		splashWebMonitorInfo.url = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 165));
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
			splashWebMonitorInfo.url = "";
		}
		splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 50));
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
			splashWebMonitorInfo.sceneId = "";
		}
		// durationMs is read as a long, so values beyond the int range are kept, and a missing key
		// gives 0.
		splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecoder.decodeBytes(new byte[0], 118));
		splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 199));
	}

	private static JSONObject writeFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Strings are skipped when null or empty, matching what the reader produces for a missing
		// key.
		if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 16), splashWebMonitorInfo.event);
		}
		if (splashWebMonitorInfo.status != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 107), splashWebMonitorInfo.status);
		}
		if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 220), splashWebMonitorInfo.url);
		}
		if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 7), splashWebMonitorInfo.sceneId);
		}
		// A zero duration is left out, like status and timeType, because 0 is what the reader
		// assumes when the key is absent.
		if (splashWebMonitorInfo.durationMs != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 16), splashWebMonitorInfo.durationMs);
		}
		if (splashWebMonitorInfo.timeType != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 222), splashWebMonitorInfo.timeType);
		}
		return jSONObject;
	}
}
