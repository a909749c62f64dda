/*
 * Maps the header-bar flag of an ActivityMiddlePageInfo to and from a JSONObject; parseJson and
 * toJson cast the generic model and hand off to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser implements JsonParser2 {
	
	
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		// The cast throws ClassCastException if a model of another type is passed in.
		readFields((AdMatrixInfo.ActivityMiddlePageInfo)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) json, object);
	}

	private static void readFields(AdMatrixInfo.ActivityMiddlePageInfo object, JSONObject json) {
		if (json == null) {
			return;
		}
		
		// optBoolean yields false when the key is absent or not a boolean, so a missing entry
		// reads as no header bar.
		object.showHeaderBar = json.optBoolean(StringDecrypt.decrypt2(new byte[]{}, 197));
	}

	private static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only true is written; an omitted key reads back as false through optBoolean, so the flag
		// survives a round trip.
		if (object.showHeaderBar) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 193),
					object.showHeaderBar);
		}
		return json;
	}
}
