/*
 * Maps a WebCardVideoPositionHandler.VideoPosition to and from JSON, covering four double ratio
 * fields and five int size and margin fields. Reading sets every field from the object, so an
 * absent key overwrites any earlier value with a default. Writing adds only non-default fields to
 * the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((WebCardVideoPositionHandler.VideoPosition) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((WebCardVideoPositionHandler.VideoPosition) model, json);
	}

	private static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
		if (json == null) {
			return;
		}
		// optDouble yields NaN for an absent or non-numeric key, while optInt yields 0, so a
		// missing ratio becomes NaN rather than 0.
		videoPosition.leftMarginRation = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 35));
		videoPosition.topMarginRation = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 253));
		videoPosition.widthRation = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 139));
		videoPosition.heightWidthRation = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 96));
		videoPosition.leftMargin = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 203));
		videoPosition.topMargin = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 134));
		videoPosition.width = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 17));
		videoPosition.height = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 89));
		videoPosition.borderRadius = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 67));
	}

	/**
	 * When the passed object is non-null, it is changed and returned rather than copied.
	 */
	private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only exactly 0.0 is skipped; NaN compares unequal to 0.0, so a ratio read from a missing
		// key passes this test and is handed to putValue.
		if (videoPosition.leftMarginRation != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 222), videoPosition.leftMarginRation);
		}
		if (videoPosition.topMarginRation != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 1), videoPosition.topMarginRation);
		}
		if (videoPosition.widthRation != 0.0d) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 173), videoPosition.widthRation);
		}
		if (videoPosition.heightWidthRation != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 163), videoPosition.heightWidthRation);
		}
		// Int fields follow the same rule: 0 counts as unset and is omitted, so an explicit margin
		// or size of 0 leaves no key and reads back as 0 through optInt.
		if (videoPosition.leftMargin != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 223), videoPosition.leftMargin);
		}
		if (videoPosition.topMargin != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 150), videoPosition.topMargin);
		}
		if (videoPosition.width != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 217), videoPosition.width);
		}
		if (videoPosition.height != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 146), videoPosition.height);
		}
		if (videoPosition.borderRadius != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 37), videoPosition.borderRadius);
		}
		return json;
	}
}
