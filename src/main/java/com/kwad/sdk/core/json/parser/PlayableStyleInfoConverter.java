/*
 * Reads and writes the one int field, playableOrientation, of AdInfo.PlayableStyleInfo for
 * JsonParser2.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class PlayableStyleInfoConverter implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parsePlayableStyleInfo((AdInfo.PlayableStyleInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return buildPlayableStyleInfo((AdInfo.PlayableStyleInfo) jsonModel, json);
	}

	private static void parsePlayableStyleInfo(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
		if (json == null) {
            return;
        }
            
		// optInt returns 0 for a missing or non-numeric value, matching the default the writer
		// omits.
		playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 125));
	}

	private static JSONObject buildPlayableStyleInfo(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
		// A null json yields a new object, so the return is never null.
		if (json == null) {
            json = new JSONObject();
        }
		int i;
				
		i = playableStyleInfo.playableOrientation;
		// An orientation of 0 is left out, so reading the output back gives 0 again; any other
		// value, negatives included, is written.
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 23), playableStyleInfo.playableOrientation);
		}
		return json;
	}
}
