/*
 * Moves an ad-browse style model between JSON and its fields: a reads the enable flag, the
 * duration and the reward description, and b writes back only those that differ from 0 or the
 * empty string.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class l implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		// The cast throws ClassCastException if the model is not an AdBrowseInfo.
		a((com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
	}

	private static void a(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo model, JSONObject jo) {
		if (jo == null) return;
		model.enableAdBrowse = jo.optInt(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 39));
		model.adBrowseDuration = jo.optInt(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 168));
		model.rewardDescription = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 24));
		// Text equal to "null" is replaced by an empty string, the same value b treats as unset.
		if (JSONObject.NULL.toString().equals(model.rewardDescription)) {
			model.rewardDescription = "";
		}
	}

	private static JSONObject b(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo model, JSONObject json) {
		if (null == json) json = new JSONObject();

		// enableAdBrowse is an int, so a value of 0 is left out rather than written as a disabled
		// flag.
		if (model.enableAdBrowse != 0) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 212), model.enableAdBrowse);
		}
		if (model.adBrowseDuration != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 16), model.adBrowseDuration);
		}
		String rewardDescription = model.rewardDescription;
		if (null != rewardDescription && !rewardDescription.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 53), model.rewardDescription);
		}
		return json;
	}
}
