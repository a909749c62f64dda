/*
 * Maps a NetworkResult to and from a JSONObject, field by field, for the JsonParser2 interface.
 * parseJson and toJson only cast the model and hand off to two private static helpers, so passing
 * any other JsonModel type fails with ClassCastException. Reading fills twenty-five numeric fields
 * and two text fields; writing emits the same fields but skips zeros and empty text. An absent key
 * in the output therefore means that field was 0 or empty, which is also what parsing yields for
 * an absent key. Each JSON key comes from a StringDecrypt or StringDecoder call made at its point
 * of use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkResult;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models.
 */
public final class NetworkResultConverter
extends Object
implements JsonParser2 {

	/**
	 * Fills the given model in place; the cast means the model must be a NetworkResult, or a
	 * ClassCastException is thrown before any field is touched.
	 */
	@Override
	public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		parseFields((NetworkResult) paramJsonModel, paramJSONObject);
	}

	/**
	 * Writes the model into the given JSONObject, or into a fresh one when it is null, and returns
	 * whichever object was written to.
	 */
	@Override
	public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		return buildJson((NetworkResult) paramJsonModel, paramJSONObject);
	}

	/**
	 * Reads every field unconditionally, so a field whose key is missing or not convertible is
	 * overwritten with 0 or an empty string rather than keeping its earlier value.
	 */
	private static void parseFields(NetworkResult localNetworkResult,  JSONObject json) {
		
		// A null object leaves the model entirely untouched, unlike a missing key, which resets
		// that one field.
		if(json == null) { return; }
		
		
		// optLong yields 0 for an absent key, so reading {} gives firstMetric = 0, which buildJson
		// then omits.
		localNetworkResult.firstMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 71));
		localNetworkResult.secondMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 157));
		localNetworkResult.thirdMetric = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 20));
		localNetworkResult.fourthMetric = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 250));
		localNetworkResult.fifthMetric = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 194));
		localNetworkResult.sixthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 5));
		localNetworkResult.seventhMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 47));
		localNetworkResult.eighthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 31));
		localNetworkResult.ninthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 218));
		localNetworkResult.tenthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 224));
		localNetworkResult.eleventhMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 104));
		localNetworkResult.twelfthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 168));
		localNetworkResult.thirteenthMetric = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 194));
		localNetworkResult.fourteenthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 56));
		localNetworkResult.fifteenthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 60));
		localNetworkResult.sixteenthMetric = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 35));
		localNetworkResult.seventeenthMetric = json.optLong(StringDecrypt.decrypt2(new byte[] {}, 43));
		localNetworkResult.eighteenthMetric = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 136));
		// optString returns "" for an absent key, but a JSON null value comes back as the text
		// "null"; the next check turns that into "", and does the same for a literal string
		// "null". Example: a null value under this key gives firstText = "".
		localNetworkResult.firstText = json.optString(StringDecrypt.decrypt2(new byte[] {}, 194));
		if (JSONObject.NULL.toString().equals(localNetworkResult.firstText)) {
			localNetworkResult.firstText = "";
		}
		
		localNetworkResult.nineteenthMetric = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 107));
		localNetworkResult.result = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 181));
		localNetworkResult.twentiethMetric = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 28));
		// Same "null" to "" handling as firstText.
		localNetworkResult.secondText = json.optString(StringDecoder.decodeBytes(new byte[] {}, 244));
		if (JSONObject.NULL.toString().equals(localNetworkResult.secondText)) {
			localNetworkResult.secondText = "";
		}
		
		localNetworkResult.twentyFirstMetric = json.optInt(StringDecrypt.decrypt2(new byte[] {}, 107));
		localNetworkResult.twentySecondMetric = json.optInt(StringDecrypt.decrypt2(new byte[] {}, 220));
		localNetworkResult.twentyThirdMetric = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 36));
		localNetworkResult.twentyFourthMetric = json.optInt(StringDecoder.decodeBytes(new byte[] {}, 127));
	}

	/**
	 * When json is non-null, the caller's own object is filled and returned, not a copy.
	 */
	private static JSONObject buildJson(NetworkResult localNetworkResult, JSONObject json) {
		
		if(json == null) { json = new JSONObject(); }
		
		// Each number is written only when non-zero, so firstMetric = 0 produces no key; a fully
		// zeroed model with null or empty text yields {} when no object was passed in.
		if (localNetworkResult.firstMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 197), localNetworkResult.firstMetric);
		}
		
		
		if (localNetworkResult.secondMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 254), localNetworkResult.secondMetric);
		}
		
		
		if (localNetworkResult.thirdMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 155), localNetworkResult.thirdMetric);
		}
		
		
		if (localNetworkResult.fourthMetric != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 112), localNetworkResult.fourthMetric);
		}
		
		
		if (localNetworkResult.fifthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 25), localNetworkResult.fifthMetric);
		}
		
		
		if (localNetworkResult.sixthMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 51), localNetworkResult.sixthMetric);
		}
		
		
		if (localNetworkResult.seventhMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 64), localNetworkResult.seventhMetric);
		}
		
		
		if (localNetworkResult.eighthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 169), localNetworkResult.eighthMetric);
		}
		
		
		if (localNetworkResult.ninthMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 64), localNetworkResult.ninthMetric);
		}
		
		
		if (localNetworkResult.tenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 180), localNetworkResult.tenthMetric);
		}
		
		
		if (localNetworkResult.eleventhMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 45), localNetworkResult.eleventhMetric);
		}
		
		
		if (localNetworkResult.twelfthMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 136), localNetworkResult.twelfthMetric);
		}
		
		
		if (localNetworkResult.thirteenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 159), localNetworkResult.thirteenthMetric);
		}
		
		
		if (localNetworkResult.fourteenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 172), localNetworkResult.fourteenthMetric);
		}
		
		
		if (localNetworkResult.fifteenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 138), localNetworkResult.fifteenthMetric);
		}
		
		
		if (localNetworkResult.sixteenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 188), localNetworkResult.sixteenthMetric);
		}
		
		
		if (localNetworkResult.seventeenthMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 9), localNetworkResult.seventeenthMetric);
		}
		
		
		if (localNetworkResult.eighteenthMetric != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 77), localNetworkResult.eighteenthMetric);
		}
		
		
		// Text is written only when it is neither null nor empty; because parseFields maps "null"
		// to "", a JSON null read in is never written back out.
		if ((localNetworkResult.firstText != null) && (!localNetworkResult.firstText.equals(""))) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 235), localNetworkResult.firstText);
		}
		
		
		if (localNetworkResult.nineteenthMetric != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 144), localNetworkResult.nineteenthMetric);
		}
		
		
		if (localNetworkResult.result != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 45), localNetworkResult.result);
		}
		
		
		if (localNetworkResult.twentiethMetric != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 13), localNetworkResult.twentiethMetric);
		}
		
		
		if ((localNetworkResult.secondText != null) && (!localNetworkResult.secondText.equals(""))) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 49), localNetworkResult.secondText);
		}
		
		
		if (localNetworkResult.twentyFirstMetric != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 107), localNetworkResult.twentyFirstMetric);
		}
		
		
		if (localNetworkResult.twentySecondMetric != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 192), localNetworkResult.twentySecondMetric);
		}
		
		
		if (localNetworkResult.twentyThirdMetric != 0) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 163), localNetworkResult.twentyThirdMetric);
		}
		
		
		if (localNetworkResult.twentyFourthMetric != 0) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 196), localNetworkResult.twentyFourthMetric);
		}
		return json;
	}
}
