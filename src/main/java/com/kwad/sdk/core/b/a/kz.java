/*
 * Moves five model fields between a JSONObject and the model: a fills the model from JSON, and b
 * writes its non-default fields into JSON and returns it. Both public methods cast the generic
 * model and delegate to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class kz implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		a((com.kwad.components.core.n.c.d) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.components.core.n.c.d) jsonModel, jSONObject);
	}

	private static void a(com.kwad.components.core.n.c.d model, JSONObject jo) {
		if (jo == null) return;
		model.PV = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 146));
		// A value that comes back as the text "null" is cleared to empty, so a JSON null ends up
		// the same as an absent key.
		if (JSONObject.NULL.toString().equals(model.PV)) {
			model.PV = "";
		}

		model.PW = jo.optLong(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 205));
		model.PX = jo.optLong(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 183));
		model.Qa = jo.optLong(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 134));
		model.PZ = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 164));
		if (JSONObject.NULL.toString().equals(model.PZ)) {
			model.PZ = "";
		}
	}

	private static JSONObject b(com.kwad.components.core.n.c.d model, JSONObject json) {
		// Zero numbers and null or empty strings are skipped; for example PW = 0 adds no entry,
		// and optLong on an absent key yields 0 again.
		if (null == json) json = new JSONObject();

		String eA = model.PV;
		if (null != eA && !eA.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 3), model.PV);
		}
		if (model.PW != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 73), model.PW);
		}
		if (model.PX != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 144), model.PX);
		}
		if (model.Qa != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 13), model.Qa);
		}
		String eB = model.PZ;
		if (null != eB && !eB.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 32), model.PZ);
		}
		return json;
	}
}
