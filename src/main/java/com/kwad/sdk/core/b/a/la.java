/*
 * Carries a single int field, adz, between a JSONObject and its model: a reads it with optInt,
 * which gives 0 when the key is missing, and b writes it only when it is non-zero.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class la implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		a((com.kwad.components.core.webview.tachikoma.b.v) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.components.core.webview.tachikoma.b.v) jsonModel, jSONObject);
	}

	private static void a(com.kwad.components.core.webview.tachikoma.b.v model, JSONObject jo) {
		if (jo == null) return;
		model.adz = jo.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 202));
	}

	private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.v model, JSONObject json) {
		// A null target makes b build and return a new JSONObject instead of failing.
		if (null == json) json = new JSONObject();

		if (model.adz != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 117), model.adz);
		}
		return json;
	}
}
