/*
 * Reads and writes the duration and show count of a SplashLocalInfo as JSON. Reading fills both
 * fields, defaulting to 0 when a key is absent or not numeric, while a null object leaves the
 * model as it was. Writing omits zero values, so a model with both fields at 0 serialises to an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashLocalConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((SplashLocalInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((SplashLocalInfo) jsonModel, jSONObject);
	}

	private static void readFields(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		splashLocalInfo.duration = jSONObject.optLong(StringDecrypt.decrypt2(new byte[0], 175));
		splashLocalInfo.showCount = jSONObject.optInt(StringDecoder.decodeBytes(new byte[0], 99));
	}

	private static JSONObject writeFields(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// toJson writes into the caller's object when one is given and returns that same instance,
		// so existing keys in it are kept.
		if (splashLocalInfo.duration != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 212), splashLocalInfo.duration);
		}
		if (splashLocalInfo.showCount != 0) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 21), splashLocalInfo.showCount);
		}
		return jSONObject;
	}
}
