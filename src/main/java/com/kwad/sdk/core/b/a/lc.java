/*
 * Serializes a request-side model holding two strings plus the thirdAge, thirdGender and
 * thirdInterest values: a reads them from JSON with empty and zero defaults, and b writes only the
 * ones that are set.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class lc implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		a((com.kwad.sdk.core.request.model.g) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.sdk.core.request.model.g) jsonModel, jSONObject);
	}

	private static void a(com.kwad.sdk.core.request.model.g model, JSONObject jo) {
		// A null object leaves every field as it was, rather than resetting it to defaults.
		if (jo == null) return;
		model.aEc = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 234));
		if (JSONObject.NULL.toString().equals(model.aEc)) {
			model.aEc = "";
		}
		model.aEd = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 26));
		if (JSONObject.NULL.toString().equals(model.aEd)) {
			model.aEd = "";
		}
		// thirdAge and thirdGender default to 0 when absent, the value b uses to mean unset.
		model.thirdAge = jo.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 159));

		model.thirdGender = jo.optInt(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 133));

		model.thirdInterest = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 45));
		if (JSONObject.NULL.toString().equals(model.thirdInterest)) {
			model.thirdInterest = "";
		}
	}

	private static JSONObject b(com.kwad.sdk.core.request.model.g model, JSONObject json) {
		if (null == json) json = new JSONObject();

		String sa = model.aEc;
		if (null != sa && !sa.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 59), model.aEc);
		}
		String sb = model.aEd;
		if (null != sb && !sb.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 111), model.aEd);
		}
		// A thirdAge or thirdGender of 0 produces no entry; for example thirdAge = 25 and
		// thirdGender = 0 write only the age.
		if (model.thirdAge != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 134), model.thirdAge);
		}
		if (model.thirdGender != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 251), model.thirdGender);
		}
		// An interest that is null or empty is dropped, matching the empty string a stores for an
		// absent key.
		String interest = model.thirdInterest;
		if (null != interest && !interest.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 14), model.thirdInterest);
		}
		return json;
	}
}
