/*
 * Copies an AppInfoHandler.AppInfo record to and from a JSONObject, field by field, for the
 * JsonParser2 interface. parseJson and toJson only cast the model and hand off to two static
 * helpers. parseAppInfo reads each string with optString and each number with optInt. buildAppInfo
 * writes a field only when it holds a non-empty string or a non-zero int. Every JSON key comes
 * from a StringDecoder.decodeBytes or StringDecrypt.decrypt2 call made each time the line runs.
 * Because defaults are skipped on write and restored on read, a zero or empty field survives a
 * round trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AppInfoConverter implements JsonParser2 {

	/**
	 * Casting the generic model means a model of any other type fails with ClassCastException
	 * before any JSON is read.
	 */
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseAppInfo((AppInfoHandler.AppInfo) jsonModel, json);
	}

	/**
	 * Same cast as parseJson; the result is whatever buildAppInfo fills, which may be the caller's
	 * own json object.
	 */
	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return buildAppInfo((AppInfoHandler.AppInfo) jsonModel, json);
	}

	/**
	 * Overwrites every listed field of appInfo from json; keys absent from json still reset their
	 * field, to "" for strings and 0 for ints.
	 */
	private static void parseAppInfo(AppInfoHandler.AppInfo appInfo, JSONObject json) {
		// A null json leaves appInfo exactly as it was rather than resetting its fields.
		if (json == null) {
            return;
        }
            
		// JSONObject.NULL.toString() is "null", so a value read as that text, whether from a JSON
		// null or a literal string, is stored as ""; every string field below repeats this
		// pattern.
		appInfo.sdkVersionName = json.optString(StringDecrypt.decrypt2(new byte[]{}, 254));
		if (JSONObject.NULL.toString().equals(appInfo.sdkVersionName)) {
            appInfo.sdkVersionName = "";
        }
            
		// optInt gives 0 when the key is missing or its value can't be read as a number, so 0
		// doubles as "not present" for every int field.
		appInfo.sdkVersionCode = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 250));
            
		appInfo.apiVersionName = json.optString(StringDecoder.decodeBytes(new byte[]{}, 50));
		if (JSONObject.NULL.toString().equals(appInfo.apiVersionName)) {
            appInfo.apiVersionName = "";
        }
            
		appInfo.apiVersionCode = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 168));
            
		appInfo.sdkType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 123));
            
		appInfo.appVersion = json.optString(StringDecoder.decodeBytes(new byte[]{}, 242));
		if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
            
		appInfo.appName = json.optString(StringDecoder.decodeBytes(new byte[]{}, 183));
		if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
            
		appInfo.appId = json.optString(StringDecrypt.decrypt2(new byte[]{}, 24));
		if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
            
		appInfo.deviceId = json.optString(StringDecrypt.decrypt2(new byte[]{}, 75));
		if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
            
		appInfo.secondaryDeviceId = json.optString(StringDecrypt.decrypt2(new byte[]{}, 27));
		if (JSONObject.NULL.toString().equals(appInfo.secondaryDeviceId)) {
            appInfo.secondaryDeviceId = "";
        }
            
		appInfo.model = json.optString(StringDecrypt.decrypt2(new byte[]{}, 11));
		if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
            
		appInfo.brand = json.optString(StringDecrypt.decrypt2(new byte[]{}, 231));
		if (JSONObject.NULL.toString().equals(appInfo.brand)) {
            appInfo.brand = "";
        }
            
		appInfo.osType = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 20));
            
		appInfo.osVersion = json.optString(StringDecrypt.decrypt2(new byte[]{}, 16));
		if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
            
		appInfo.osApiLevel = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 33));
            
		appInfo.language = json.optString(StringDecoder.decodeBytes(new byte[]{}, 31));
		if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
            
		appInfo.locale = json.optString(StringDecrypt.decrypt2(new byte[]{}, 105));
		if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
            
		appInfo.screenWidth = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 13));
            
		appInfo.screenHeight = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 223));
            
		appInfo.statusBarHeight = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 86));
            
		appInfo.titleBarHeight = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 3));
	}

	/**
	 * Writes appInfo into json, reusing the caller's object when one is given so these keys are
	 * added alongside whatever it already holds.
	 */
	private static JSONObject buildAppInfo(AppInfoHandler.AppInfo appInfo, JSONObject json) {
		// With null, a fresh object is created and returned instead.
		if (json == null) {
            json = new JSONObject();
        }
		// str and i are scratch holders reused for each field in turn; the field's own value is
		// what gets written.
		String str;
				
		str = appInfo.sdkVersionName;
		// Null and empty strings are skipped, so both read back as "" through parseAppInfo; a null
		// appName therefore returns as "", not null.
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 27), appInfo.sdkVersionName);
		}
				
		int i;
				
		i = appInfo.sdkVersionCode;
		// Zero is skipped: sdkVersionCode 0 writes no key, and optInt in parseAppInfo restores 0,
		// so the value survives the round trip.
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 193), appInfo.sdkVersionCode);
		}
				
		str = appInfo.apiVersionName;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 212), appInfo.apiVersionName);
		}
				
		i = appInfo.apiVersionCode;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 41), appInfo.apiVersionCode);
		}
				
		i = appInfo.sdkType;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 189), appInfo.sdkType);
		}
				
		str = appInfo.appVersion;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 1), appInfo.appVersion);
		}
				
		str = appInfo.appName;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 166), appInfo.appName);
		}
				
		str = appInfo.appId;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 14), appInfo.appId);
		}
				
		str = appInfo.deviceId;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 24), appInfo.deviceId);
		}
				
		str = appInfo.secondaryDeviceId;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 237), appInfo.secondaryDeviceId);
		}
				
		str = appInfo.model;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 214), appInfo.model);
		}
				
		str = appInfo.brand;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 161), appInfo.brand);
		}
				
		i = appInfo.osType;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 202), appInfo.osType);
		}
				
		str = appInfo.osVersion;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 124), appInfo.osVersion);
		}
				
		i = appInfo.osApiLevel;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 65), appInfo.osApiLevel);
		}
				
		str = appInfo.language;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 160), appInfo.language);
		}
				
		str = appInfo.locale;
		if (str != null && !str.equals(""))
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 60), appInfo.locale);
		}
				
		i = appInfo.screenWidth;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 194), appInfo.screenWidth);
		}
				
		i = appInfo.screenHeight;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 198), appInfo.screenHeight);
		}
				
		i = appInfo.statusBarHeight;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 245), appInfo.statusBarHeight);
		}
				
		// Each block is self-contained, so a new field needs a matching read in parseAppInfo and a
		// write here.
		i = appInfo.titleBarHeight;
		if (i != 0)
		{
			JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 194), appInfo.titleBarHeight);
		}
		// json is returned even when no field was written, so the result is never null.
		return json;
	}
}
