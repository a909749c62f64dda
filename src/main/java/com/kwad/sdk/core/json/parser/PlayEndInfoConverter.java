/*
 * Converts an AdStyleInfo.PlayEndInfo to and from JSON. The two int fields use a skip-zero write
 * and an optInt read. The two nested models are delegated: writing hands them to
 * JsonUtils.putModel, and reading builds fresh instances and lets each parse its own sub-object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parsePlayEndInfo((AdStyleInfo.PlayEndInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return buildPlayEndInfo((AdStyleInfo.PlayEndInfo) jsonModel, json);
	}

	private static JSONObject buildPlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
		if (json == null) {
            json = new JSONObject();
        }
		int i;
				
		i = playEndInfo.type;
		// A type of 0 is omitted, and optInt reads a missing key back as 0.
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 68), playEndInfo.type);
		}
				
		i = playEndInfo.showLandingPage3;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 19), playEndInfo.showLandingPage3);
		}
				
		// Unlike the int fields, the nested models go to putModel without a null or default check.
		JsonUtils.putModel(json, StringDecoder.decodeBytes(new byte[]{}, 27), playEndInfo.adWebCardInfo);
		JsonUtils.putModel(json, StringDecrypt.decrypt2(new byte[]{}, 133), playEndInfo.endTopToolBarInfo);
		return json;
	}

	private static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
		if (json == null) {
            return;
        }
            
		playEndInfo.type = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 83));
            
		playEndInfo.showLandingPage3 = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 164));
		// Both nested objects are replaced with new instances even when their key is absent and
		// optJSONObject returns null, so earlier nested state is discarded.
		playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
		playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 144)));
		playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
		playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 134)));
	}
}
