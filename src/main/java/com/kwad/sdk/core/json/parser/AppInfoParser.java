/*
 * Converts a WebViewParams.AppInfo model to and from a JSONObject, covering its string, integer
 * and boolean fields. parseJson reads every field with the opt getters, so a missing key gives 0,
 * false or an empty string instead of throwing. toJson writes only the fields that hold something
 * other than those defaults, into either the caller's object or a new one. Each default therefore
 * means "unset" on both sides: a field is either written with a real value or left out and read
 * back as its default.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.params.WebViewParams;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast throws ClassCastException if a model of any other type arrives, so this parser
        // is only for WebViewParams.AppInfo.
        parseAppInfo((WebViewParams.AppInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return buildAppInfoJson((WebViewParams.AppInfo) jsonModel, object);
    }

    // A JSON null read as a string is stored as an empty string
    private static void parseAppInfo(WebViewParams.AppInfo model, JSONObject optJsonObject) {
        // With a null object the method returns before touching the model, so fields set earlier
        // keep their values.
        if (optJsonObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, but for a key holding JSON null it
        // returns the text null. Comparing against JSONObject.NULL.toString() maps that text back
        // to empty, so missing and null keys end the same way. An actual string value "null" is
        // emptied too. Every string field below follows this same two-step pattern.
        model.sdkVersion = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
            model.sdkVersion = "";
        }
        // optInt returns 0 for a missing key or a value it cannot turn into a number. A numeric
        // string such as "12" becomes 12, while "abc" gives 0.
        model.sdkVersionCode = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 166));
        model.pkgName = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
        }
        model.sdkBuild = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(model.sdkBuild)) {
            model.sdkBuild = "";
        }
        model.osType = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 178));
        model.sdkType = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 153));
        model.appVersion = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(model.appVersion)) {
            model.appVersion = "";
        }
        model.appName = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }
        model.appId = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(model.appId)) {
            model.appId = "";
        }
        model.packageName = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(model.packageName)) {
            model.packageName = "";
        }
        model.deviceId = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(model.deviceId)) {
            model.deviceId = "";
        }
        model.deviceBrand = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(model.deviceBrand)) {
            model.deviceBrand = "";
        }
        model.osVersion = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(model.osVersion)) {
            model.osVersion = "";
        }
        // osApiLevel is read as a string, so a numeric JSON value such as 29 arrives as the text
        // 29 rather than failing.
        model.osApiLevel = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(model.osApiLevel)) {
            model.osApiLevel = "";
        }
        model.model = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(model.model)) {
            model.model = "";
        }
        model.screenSize = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(model.screenSize)) {
            model.screenSize = "";
        }
        model.screenWidth = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 252));
        model.language = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(model.language)) {
            model.language = "";
        }
        model.networkType = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 88));
        model.timezone = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(model.timezone)) {
            model.timezone = "";
        }
        model.country = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(model.country)) {
            model.country = "";
        }
        model.userAgent = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(model.userAgent)) {
            model.userAgent = "";
        }
        // optBoolean gives false for a missing key. It also accepts the strings "true" and "false"
        // in any letter case, and any other value reads as false.
        model.debuggable = optJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 24));
        model.screenDensity = optJsonObject.optInt(StringDecrypt.decode(new byte[]{}, 68));
        model.screenHeight = optJsonObject.optInt(StringDecrypt.decode(new byte[]{}, 188));
        model.imei = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(model.imei)) {
            model.imei = "";
        }
        model.oaid = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(model.oaid)) {
            model.oaid = "";
        }
        model.mac = optJsonObject.optString(StringDecrypt.decode(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(model.mac)) {
            model.mac = "";
        }
        model.androidId = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(model.androidId)) {
            model.androidId = "";
        }
        // optInt truncates fractional numbers, so a battery value of 87.9 is stored as 87.
        model.batteryLevel = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 172));
        model.ramMb = optJsonObject.optInt(StringDecoder.decode(new byte[]{}, 115));
        model.kernelVersion = optJsonObject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(model.kernelVersion)) {
            model.kernelVersion = "";
        }
    }

    // Only non-empty strings, non-zero numbers and true flags are written
    private static JSONObject buildAppInfoJson(WebViewParams.AppInfo model, JSONObject jsonObject) {
        // With a null argument a new object is created. Otherwise the fields are added into the
        // caller's object, and any keys it already has are kept.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A string field can still be null if the model was built without parseJson. Both null and
        // empty values are skipped, so the key is simply absent from the output.
        if (model.sdkVersion != null && !model.sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), model.sdkVersion);
        }
        // Skipping zero means a model whose sdkVersionCode is really 0 produces the same output as
        // one where the field was never set.
        if (model.sdkVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), model.sdkVersionCode);
        }
        if (model.pkgName != null && !model.pkgName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 50), model.pkgName);
        }
        if (model.sdkBuild != null && !model.sdkBuild.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 132), model.sdkBuild);
        }
        if (model.osType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 228), model.osType);
        }
        if (model.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 101), model.sdkType);
        }
        if (model.appVersion != null && !model.appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 75), model.appVersion);
        }
        if (model.appName != null && !model.appName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 134), model.appName);
        }
        if (model.appId != null && !model.appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 160), model.appId);
        }
        if (model.packageName != null && !model.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 253), model.packageName);
        }
        if (model.deviceId != null && !model.deviceId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 31), model.deviceId);
        }
        if (model.deviceBrand != null && !model.deviceBrand.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 54), model.deviceBrand);
        }
        if (model.osVersion != null && !model.osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 144), model.osVersion);
        }
        if (model.osApiLevel != null && !model.osApiLevel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 100), model.osApiLevel);
        }
        if (model.model != null && !model.model.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), model.model);
        }
        if (model.screenSize != null && !model.screenSize.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), model.screenSize);
        }
        if (model.screenWidth != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 138), model.screenWidth);
        }
        if (model.language != null && !model.language.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 172), model.language);
        }
        if (model.networkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 142), model.networkType);
        }
        if (model.timezone != null && !model.timezone.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 250), model.timezone);
        }
        if (model.country != null && !model.country.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 224), model.country);
        }
        if (model.userAgent != null && !model.userAgent.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 135), model.userAgent);
        }
        // Only true is written. A false flag is omitted, and parseJson reads the absent key back
        // as false through optBoolean.
        if (model.debuggable) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 95), model.debuggable);
        }
        if (model.screenDensity != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 243), model.screenDensity);
        }
        if (model.screenHeight != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 234), model.screenHeight);
        }
        if (model.imei != null && !model.imei.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 34), model.imei);
        }
        if (model.oaid != null && !model.oaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), model.oaid);
        }
        if (model.mac != null && !model.mac.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 109), model.mac);
        }
        if (model.androidId != null && !model.androidId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 27), model.androidId);
        }
        if (model.batteryLevel != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), model.batteryLevel);
        }
        if (model.ramMb != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 163), model.ramMb);
        }
        if (model.kernelVersion != null && !model.kernelVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecrypt.decode(new byte[]{}, 122), model.kernelVersion);
        }
        // The returned object is the same instance that was passed in, when one was given, so
        // callers can keep adding to it.
        return jsonObject;
    }
}
