/*
 * Moves the skip-second count of a SplashSkipViewModel between the model and a JSON object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.codec.StringDecoder;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class SplashSkipConverter implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		readFields((SplashSkipViewModel) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return writeFields((SplashSkipViewModel) jsonModel, jSONObject);
	}

	private static void readFields(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt yields 0 when the key is missing or not numeric, which overwrites any earlier
		// value of skipSecond.
		splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecrypt.decrypt2(new byte[0], 22));
	}

	private static JSONObject writeFields(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// A value of 0 is left out, and the reader turns a missing key back into 0, so the default
		// needs no key in the output.
		if (splashSkipViewModel.skipSecond != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[0], 81), splashSkipViewModel.skipSecond);
		}
		return jSONObject;
	}
}
