/*
 * Converts a ReportInfo to and from a JSONObject through the JsonParser2 interface, covering two
 * text fields and three long values. Reads reset every field from the JSON. Writes skip empty text
 * and zero values, except thirdValue, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.report.model.ReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ReportInfoConverter
extends Object
implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		parseFields((ReportInfo) paramJsonModel, paramJSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		return buildJson((ReportInfo) paramJsonModel, paramJSONObject);
	}

	private static void parseFields(ReportInfo localReportInfo,  JSONObject json) {
		
		if(json == null) { return; }
		
		
		// A JSON null arrives as the text "null" and is stored as "".
		localReportInfo.firstText = json.optString(StringDecrypt.decrypt2(new byte[] {}, 150));
		if (JSONObject.NULL.toString().equals(localReportInfo.firstText)) {
			localReportInfo.firstText = "";
		}
		
		localReportInfo.firstValue = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 107));
		localReportInfo.secondValue = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 202));
		// thirdValue has its own fallback for an absent key: a decoded string parsed by new Long,
		// which throws NumberFormatException if it is not a decimal long; it is evaluated on every
		// call, even when the key is present.
		localReportInfo.thirdValue = json.optLong(StringDecoder.decodeBytes(new byte[] {}, 142),
				new Long(StringDecoder.decodeBytes(new byte[] {}, 53)).longValue());
		
		localReportInfo.secondText = json.optString(StringDecrypt.decrypt2(new byte[] {}, 51));
		if (JSONObject.NULL.toString().equals(localReportInfo.secondText)) { localReportInfo.secondText = ""; }
		
	}

	private static JSONObject buildJson(ReportInfo localReportInfo, JSONObject json) {
		
		if(json == null) { json = new JSONObject(); }
		
		if ((localReportInfo.firstText != null) && (!localReportInfo.firstText.equals(""))) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 50), localReportInfo.firstText);
		}
		
		
		if (localReportInfo.firstValue != 0L) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 46), localReportInfo.firstValue);
		}
		
		
		if (localReportInfo.secondValue != 0L) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 60), localReportInfo.secondValue);
		}
		
		
		// There is no zero check here, so thirdValue is written even when it is 0, and this key is
		// present in every output.
		JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 246), localReportInfo.thirdValue);
		
		if ((localReportInfo.secondText != null) && (!localReportInfo.secondText.equals(""))) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 250), localReportInfo.secondText);
		}
		
		return json;
	}
}
