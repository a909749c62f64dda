/*
 * Converts the single int value of TachikomaInfoHandler.TachikomaInfo between the model and a
 * JSONObject for JsonParser2.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseTachikomaInfo((TachikomaInfoHandler.TachikomaInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return buildTachikomaInfo((TachikomaInfoHandler.TachikomaInfo) jsonModel, json);
	}

	private static JSONObject buildTachikomaInfo(TachikomaInfoHandler.TachikomaInfo info, JSONObject json) {
		if (json == null) {
            json = new JSONObject();
        }
		int i;
				
		i = info.value;
		// Only non-zero values are written; a value of 0 adds no key, and the reader turns the
		// missing key back into 0.
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 64), info.value);
		}
		return json;
	}

	private static void parseTachikomaInfo(TachikomaInfoHandler.TachikomaInfo info, JSONObject json) {
		if (json == null) {
            return;
        }
            
		// A missing key sets value to 0 rather than keeping the old value; only a null json keeps
		// it.
		info.value = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 84));
	}
}
