/*
 * Converts a WebViewParams to and from a JSONObject through the JsonParser2 interface, covering
 * three strings: url, title and params. Parsing overwrites all three, turning an absent key or a
 * JSON null into "". Building writes only those that are non-null and non-empty, into the given
 * object or into a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.model.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class WebViewParamsConverter extends Object
implements JsonParser2 {

	@Override
	public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		parseFields((WebViewParams) paramJsonModel, paramJSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
		return buildJson((WebViewParams) paramJsonModel, paramJSONObject);
	}

	private static void parseFields(WebViewParams localWebViewParams, JSONObject json) {
		
		// With a null object the three fields keep whatever they held before.
		if(json == null) { return; }
		
		
		// Example: a null value under the url key reads as "null" from optString, then becomes ""
		// on the next line.
		localWebViewParams.url = json.optString(StringDecrypt.decrypt2(new byte[] {}, 130));
		if (JSONObject.NULL.toString().equals(localWebViewParams.url)) { localWebViewParams.url = ""; }
		
		localWebViewParams.title = json.optString(StringDecoder.decodeBytes(new byte[] {}, 16));
		if (JSONObject.NULL.toString().equals(localWebViewParams.title)) {
			localWebViewParams.title = "";
		}
		
		localWebViewParams.params = json.optString(StringDecrypt.decrypt2(new byte[] {}, 196));
		if (JSONObject.NULL.toString().equals(localWebViewParams.params)) {
			localWebViewParams.params = "";
		}
		
	}

	private static JSONObject buildJson(WebViewParams localWebViewParams,  JSONObject json) {
		
		if(json == null) { json = new JSONObject(); }
		
		// Because empty strings are skipped, a model parsed from {} adds none of these keys when
		// built back.
		if ((localWebViewParams.url != null) && (!localWebViewParams.url.equals(""))) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 81), localWebViewParams.url);
		}
		
		
		if ((localWebViewParams.title != null) && (!localWebViewParams.title.equals(""))) {
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[] {}, 145), localWebViewParams.title);
		}
		
		
		if ((localWebViewParams.params != null) && (!localWebViewParams.params.equals(""))) {
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[] {}, 143), localWebViewParams.params);
		}
		
		return json;
	}
}
