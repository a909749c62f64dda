/*
 * Maps the single playableExtraData string of PlayableExtraDataHandler.PlayableExtraData to and
 * from JSON behind the JsonParser2 casts.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableExtraDataConverter implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parsePlayableExtraData((PlayableExtraDataHandler.PlayableExtraData) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return buildPlayableExtraData((PlayableExtraDataHandler.PlayableExtraData) jsonModel, json);
	}

	private static JSONObject buildPlayableExtraData(PlayableExtraDataHandler.PlayableExtraData extraData, JSONObject json) {
		if (json == null) {
            json = new JSONObject();
        }
		String str;
				
		str = extraData.playableExtraData;
		// A null or empty string writes nothing; on read optString then returns "", so an empty
		// value round-trips but a null one comes back as "".
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 237), extraData.playableExtraData);
		}
		return json;
	}

	private static void parsePlayableExtraData(PlayableExtraDataHandler.PlayableExtraData extraData, JSONObject json) {
		// A null json leaves the existing string untouched.
		if (json == null) {
            return;
        }
            
		extraData.playableExtraData = json.optString(StringDecoder.decodeBytes(new byte[]{}, 185));
		// Text equal to JSONObject.NULL.toString(), "null", is stored as "" so callers see an
		// empty value rather than that word.
		if (JSONObject.NULL.toString().equals(extraData.playableExtraData)) {
            extraData.playableExtraData = "";
        }
	}
}
