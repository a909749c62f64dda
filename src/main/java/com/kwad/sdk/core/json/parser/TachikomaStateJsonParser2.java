/*
 * Copies three fields of a TachikomaState to and from a JSONObject: parseJson and toJson each cast
 * the model and hand it to a private static helper that reads or writes the code, enabled and
 * active fields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class TachikomaStateJsonParser2 implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The cast throws ClassCastException if the model is any other JsonModel type.
		readFields((TachikomaState) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((TachikomaState) model, json);
	}

	private static void readFields(TachikomaState state, JSONObject json) {
		if (json == null) {
			return;
		}
		// For missing keys, optInt gives 0 and optBoolean gives false, which are the same values
		// writeFields leaves out.
		state.code = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 167));
		state.enabled = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 120));
		state.active = json.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 237));
	}

	private static JSONObject writeFields(TachikomaState state, JSONObject json) {
		if (json == null) {
			// A null target gets a fresh object; otherwise the caller's object is filled in place
			// and returned.
			json = new JSONObject();
		}
		if (state.code != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 163), state.code);
		}
		if (state.enabled) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 18), state.enabled);
		}
		if (state.active) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 48), state.active);
		}
		return json;
	}
}
