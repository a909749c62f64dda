/*
 * Converts a WebCloseStatus to and from JSON through two fields, an interactSuccess flag and an
 * int closeType. readFields fills the model, and writeFields emits only a true flag or a non-zero
 * type.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model,
								JSONObject json) {
		readFields((WebCloseStatus) model, json);
	}

	@Override
	public final JSONObject toJson(
			JsonModel model,
			JSONObject json) {
		return writeFields((WebCloseStatus) model, json);
	}

	private static void readFields(WebCloseStatus closeStatus, JSONObject json) {
		if (json == null) {
			return;
		}
		closeStatus.interactSuccess = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 63));
		// optInt also accepts a numeric string and gives 0 when the key is missing or cannot be
		// converted.
		closeStatus.closeType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 84));
	}

	private static JSONObject writeFields(WebCloseStatus closeStatus, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// false is the default and is never written; a reader sees false through optBoolean either
		// way.
		if (closeStatus.interactSuccess) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 39), closeStatus.interactSuccess);
		}
		if (closeStatus.closeType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 222), closeStatus.closeType);
		}
		return json;
	}
}
