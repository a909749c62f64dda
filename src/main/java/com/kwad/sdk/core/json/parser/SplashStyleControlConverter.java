/*
 * Maps the three disable flags of a StatusInfo.SplashStyleControl (shake, rotate and slide) to and
 * from JSON. Each flag is read with optBoolean, which gives false for a missing key or for a value
 * that is neither a boolean nor the text true or false. A partial object therefore clears the
 * flags it omits.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashStyleControlConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
	}

	private static void readFields(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		splashStyleControl.disableShake = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 128));
		splashStyleControl.disableRotate = jSONObject.optBoolean(StringDecrypt.decrypt2(new byte[0], 4));
		splashStyleControl.disableSlide = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[0], 139));
	}

	private static JSONObject writeFields(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only true flags are written, because false is the reader's default. An all-false model
		// yields an empty object.
		if (splashStyleControl.disableShake) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 11), splashStyleControl.disableShake);
		}
		if (splashStyleControl.disableRotate) {
			JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[0], 109), splashStyleControl.disableRotate);
		}
		if (splashStyleControl.disableSlide) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 15), splashStyleControl.disableSlide);
		}
		return jSONObject;
	}
}
