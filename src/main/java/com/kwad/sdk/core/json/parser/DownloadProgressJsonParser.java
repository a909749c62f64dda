/*
 * Converts download-progress values (percent, status, total and received byte counts, speed)
 * between a DownloadProgressParams model and a JSONObject. parseJson and toJson cast the model and
 * delegate to readFields and writeFields. readFields fills each field with an org.json opt call,
 * and writeFields emits only non-zero fields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler.DownloadProgressParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser2 {
	
	
	
	
	
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		readFields((DownloadProgressParams)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((DownloadProgressParams) json, object);
	}

	private static void readFields(DownloadProgressParams object, JSONObject json) {
		// A null source leaves every field of the model unchanged rather than resetting it.
		if (json == null) {
			return;
		}
		
		// optDouble gives NaN when the key is absent, unlike optInt and optLong below, which give
		// 0.
		object.percent = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 13));

		object.status = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 244));

		object.totalBytes = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 68));

		object.soFarBytes = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 255));

		object.speed = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 214));
	}

	private static JSONObject writeFields(DownloadProgressParams object, JSONObject json) {
		// With a null target a fresh object is created; otherwise entries are added to the
		// caller's object, which is also the return value.
		if (json == null) {
			json = new JSONObject();
		}
		// Zero values are skipped; optInt and optLong read a missing key back as 0, so integer
		// fields round-trip, e.g. status 0 is omitted and parsed back as 0.
		if (object.percent != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 156),
					object.percent);
		}
		if (object.status != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 101),
					object.status);
		}
		if (object.totalBytes != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 41),
					object.totalBytes);
		}
		if (object.soFarBytes != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 65),
					object.soFarBytes);
		}
		if (object.speed != 0d) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 243),
					object.speed);
		}
		return json;
	}
}
