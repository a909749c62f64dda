/*
 * Reads and writes an InterstitialReportInfo as a JSONObject. The record is flat and holds status
 * codes, timings, render and download details, creative and video data, click categories and a
 * visible percentage. parseJson and toJson cast to InterstitialReportInfo and delegate to
 * readFields and writeFields. readFields sets every field from its key, using a default when the
 * key is absent. writeFields copies only fields that are non-zero or non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonParser2 {
	
	
	
	
	
	@Override
	public final void parseJson(JsonModel json, JSONObject object) {
		readFields((InterstitialReportInfo)json,object);
	}

	@Override
	public final JSONObject toJson(JsonModel json, JSONObject object) {
		return writeFields((InterstitialReportInfo) json, object);
	}

	private static void readFields(InterstitialReportInfo object, JSONObject json) {
		// Returning early keeps all existing field values when there is no source object.
		if (json == null) {
			return;
		}
		
		// optInt and optLong return 0 when a key is missing or its value cannot be converted, so
		// absent entries read as 0.
		object.status = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 151));

		object.type = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 37));

		// The long-valued fields are read with optLong, so numbers above 2147483647 are kept whole
		// rather than truncated to int.
		object.loadDataTime = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 30));
		object.renderDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 26));

		object.renderType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 147));

		object.expectedRenderType = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 166));

		object.materialType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 84));

		object.downloadDuration = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 124));
		object.downloadType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 124));
		object.downloadSize = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 121));

		object.creativeId = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 9));

		// optString returns "" for a missing key but the text "null" for a JSON null value, so
		// this comparison turns both into ""; a literal "null" string also becomes "".
		object.videoUrl = json.optString(StringDecoder.decodeBytes(new byte[]{}, 217));
		if (JSONObject.NULL.toString().equals(object.videoUrl)) {
			object.videoUrl = "";
		}
		object.videoDuration = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 18));
		object.playStartedDuration = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 207));

		// Same null-to-empty normalisation as for videoUrl.
		object.abParams = json.optString(StringDecoder.decodeBytes(new byte[]{}, 205));
		if (JSONObject.NULL.toString().equals(object.abParams)) {
			object.abParams = "";
		}

		object.actionType = json.optLong(StringDecoder.decodeBytes(new byte[]{}, 159));

		object.callbackType = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 158));

		object.clickSceneType = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 21));

		object.itemClickType = json.optLong(StringDecrypt.decrypt2(new byte[]{}, 193));
		// optDouble yields NaN rather than 0 when the key is missing.
		object.visiblePercent = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 140));
	}

	private static JSONObject writeFields(InterstitialReportInfo object, JSONObject json) {
		// With a null target a new JSONObject is created and returned; otherwise entries are added
		// to the given object and it is returned.
		if (json == null) {
			json = new JSONObject();
		}
		// Each check leaves out a zero value; because reading defaults absent keys to 0, a report
		// with status 0 writes no status entry and parses back with status 0.
		if (object.status != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 224),
					object.status);
		}
		if (object.type != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 60),
					object.type);
		}
		if (object.loadDataTime != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 107),
					object.loadDataTime);
		}
		if (object.renderDuration != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 154),
					object.renderDuration);
		}
		if (object.renderType != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 143),
					object.renderType);
		}
		if (object.expectedRenderType != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 89),
					object.expectedRenderType);
		}
		if (object.materialType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 150),
					object.materialType);
		}
		if (object.downloadDuration != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 192),
					object.downloadDuration);
		}
		if (object.downloadType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 77),
					object.downloadType);
		}
		if (object.downloadSize != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 155),
					object.downloadSize);
		}
		if (object.creativeId != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 39),
					object.creativeId);
		}
		// Strings are written only when non-null and non-empty; readFields turns an absent key
		// into "", so both null and "" come back as "".
		if (object.videoUrl != null && !object.videoUrl.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 113),
					object.videoUrl);
		}
		if (object.videoDuration != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 35),
					object.videoDuration);
		}
		if (object.playStartedDuration != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 15),
					object.playStartedDuration);
		}
		if (object.abParams != null && !object.abParams.equals("")) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 53),
					object.abParams);
		}
		if (object.actionType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 213),
					object.actionType);
		}
		if (object.callbackType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 141),
					object.callbackType);
		}
		if (object.clickSceneType != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 35),
					object.clickSceneType);
		}
		if (object.itemClickType != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 244),
					object.itemClickType);
		}
		// The comparison with 0.0d writes a fraction such as 0.5 but omits an exact zero.
		if (object.visiblePercent != 0.0d) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 35),
					object.visiblePercent);
		}
		return json;
	}
}
