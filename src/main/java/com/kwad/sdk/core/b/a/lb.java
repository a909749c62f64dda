/*
 * Maps an app-description model to and from JSON: a copies fields in order from the object, and b
 * builds the reverse, skipping every field left at its default. Ints default to 0, strings to
 * empty and booleans to false, so a field at its default leaves no entry, and a model that is all
 * defaults adds nothing. The public pair casts the generic model to this type before calling the
 * private static helpers.
 */
package com.kwad.sdk.core.b.a;

import org.json.JSONObject;

public final class lb implements com.kwad.sdk.core.d_2 {
	@Override
	public final void a(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		a((com.kwad.components.core.webview.jshandler.ai.a) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject b(com.kwad.sdk.core.b_2 jsonModel, JSONObject jSONObject) {
		return b((com.kwad.components.core.webview.jshandler.ai.a) jsonModel, jSONObject);
	}

	private static void a(com.kwad.components.core.webview.jshandler.ai.a model, JSONObject jo) {
		// With no JSON the model is left untouched, keeping whatever values it held before.
		if (jo == null) return;
		model.type = jo.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 171));

		model.appName = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 199));
		// Each string field gets this check: optString returns empty for a missing key, and text
		// reading "null" is also cleared to empty, so b treats both as absent.
		if (JSONObject.NULL.toString().equals(model.appName)) {
			model.appName = "";
		}
		model.pkgName = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 123));
		if (JSONObject.NULL.toString().equals(model.pkgName)) {
			model.pkgName = "";
		}
		model.version = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 23));
		if (JSONObject.NULL.toString().equals(model.version)) {
			model.version = "";
		}
		// optInt also converts numeric strings; a value that cannot be read as an int leaves 0.
		model.versionCode = jo.optInt(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 158));

		model.ZS = jo.optInt(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 43));
		model.md5 = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 159));
		if (JSONObject.NULL.toString().equals(model.md5)) {
			model.md5 = "";
		}
		model.url = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 29));
		if (JSONObject.NULL.toString().equals(model.url)) {
			model.url = "";
		}
		model.ZU = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 182));
		if (JSONObject.NULL.toString().equals(model.ZU)) {
			model.ZU = "";
		}
		model.icon = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 154));
		if (JSONObject.NULL.toString().equals(model.icon)) {
			model.icon = "";
		}
		model.rz = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 69));
		if (JSONObject.NULL.toString().equals(model.rz)) {
			model.rz = "";
		}
		model.appId = jo.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 17));
		if (JSONObject.NULL.toString().equals(model.appId)) {
			model.appId = "";
		}
		model.ZV = jo.optString(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 140));
		if (JSONObject.NULL.toString().equals(model.ZV)) {
			model.ZV = "";
		}
		// The three boolean fields fall back to false when missing or not a boolean, the same
		// value b skips.
		model.ZW = jo.optBoolean(com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 181));
		model.ZX = jo.optBoolean(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 18));
		model.ZY = jo.optBoolean(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 190));
	}

	private static JSONObject b(com.kwad.components.core.webview.jshandler.ai.a model, JSONObject json) {
		// An existing json passed in is added to and the same object returned; a null one is
		// swapped for a new object.
		if (null == json) json = new JSONObject();

		// type = 0 counts as unset and is not written; any other value, negative included, is.
		if (model.type != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 162), model.type);
		}
		// Strings are copied to locals only for the null and empty checks; the model field itself
		// is what gets written.
		String name = model.appName;
		if (null != name && !name.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 12), model.appName);
		}
		String pkn = model.pkgName;
		if (null != pkn && !pkn.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 107), model.pkgName);
		}
		String v = model.version;
		if (null != v && !v.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 42), model.version);
		}
		// A versionCode of 0 is skipped just like type, so a real version 0 cannot be told apart
		// from unset.
		if (model.versionCode != 0) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 26), model.versionCode);
		}
		if (model.ZS != 0) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 40), model.ZS);
		}
		String md5 = model.md5;
		if (null != md5 && !md5.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 184), model.md5);
		}
		String url = model.url;
		if (null != url && !url.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 182), model.url);
		}
		String s1 = model.ZU;
		if (null != s1 && !s1.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 94), model.ZU);
		}
		String icon = model.icon;
		if (null != icon && !icon.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 21), model.icon);
		}
		String s3 = model.rz;
		if (null != s3 && !s3.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 216), model.rz);
		}
		String appId = model.appId;
		if (null != appId && !appId.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 141), model.appId);
		}
		String s2 = model.ZV;
		if (null != s2 && !s2.equals("")) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 65), model.ZV);
		}
		// Only true booleans are written, so a false field and a missing key look the same to a
		// later reader.
		if (model.ZW) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 179), model.ZW);
		}
		if (model.ZX) {
			com.kwad.sdk.utils.x.putValue(json, app.text.decrypt.StringDecrypt.decrypt2(new byte[] {}, 52), model.ZX);
		}
		if (model.ZY) {
			com.kwad.sdk.utils.x.putValue(json, com.text.codec.StringDecoder.decodeBytes(new byte[] {}, 199), model.ZY);
		}
		return json;
	}
}
