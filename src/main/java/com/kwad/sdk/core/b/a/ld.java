/*
 * Carries the int field adA between JSON and its model; unlike the other converters above, b
 * writes it every time, even when it is 0.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class ld implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		a((com.kwad.components.core.webview.tachikoma.b.w) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.components.core.webview.tachikoma.b.w) jsonModel, jSONObject);
	}

	private static void a(com.kwad.components.core.webview.tachikoma.b.w model, JSONObject jo) {
		if (jo == null) return;
		// The fallback for a missing key comes from parsing a decoded string on each call; new
		// Integer throws NumberFormatException if that text is not an integer.
		model.adA = jo.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 168), new Integer(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 0)));
	}

	private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.w model, JSONObject json) {
		if (null == json) json = new JSONObject();
		com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 175), model.adA);
		return json;
	}
}
