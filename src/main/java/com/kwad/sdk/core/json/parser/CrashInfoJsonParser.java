/*
 * Maps a CrashInfo between JSON and its fields: two integers (crash code and SDK type) and seven
 * strings for the message, stack, thread, device model, version, OS version and app package.
 * parseJson fills the model from a JSONObject, and toJson writes it back while leaving out default
 * values, so an object parsed from sparse JSON serialises back to sparse JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not a CrashInfo.
        parseFields((CrashInfo) jsonModel, jsonObject);
    }
    @Override
    public final JSONObject toJson(JsonModel toTransform, JSONObject result) {
        return writeFields((CrashInfo) toTransform, result);
    }
    
private static void parseFields(CrashInfo crashInfo, JSONObject json) {
// A null object leaves every field of crashInfo untouched rather than resetting it.
if (json == null) {
return;
}
crashInfo.crashCode = json.optInt(StringDecoder.decodeBytes(new byte[]{},211));
crashInfo.crashMsg = json.optString(StringDecrypt.decrypt2(new byte[]{},16));
// optString gives "null" for a JSON null and "" for a missing key, and this check folds both into
// "". The same pattern repeats for each string field below, and a real message that reads "null"
// also becomes "".
if (JSONObject.NULL.toString().equals(crashInfo.crashMsg)) {
crashInfo.crashMsg = "";
}
crashInfo.crashStack = json.optString(StringDecoder.decodeBytes(new byte[]{},115));
if (JSONObject.NULL.toString().equals(crashInfo.crashStack)) {
crashInfo.crashStack = "";
}
crashInfo.sdkType = json.optInt(StringDecrypt.decrypt2(new byte[]{},69));
crashInfo.crashThread = json.optString(StringDecoder.decodeBytes(new byte[]{},141));
if (JSONObject.NULL.toString().equals(crashInfo.crashThread)) {
crashInfo.crashThread = "";
}
crashInfo.deviceModel = json.optString(StringDecoder.decodeBytes(new byte[]{},95));
if (JSONObject.NULL.toString().equals(crashInfo.deviceModel)) {
crashInfo.deviceModel = "";
}
crashInfo.version = json.optString(StringDecoder.decodeBytes(new byte[]{},86));
if (JSONObject.NULL.toString().equals(crashInfo.version)) {
crashInfo.version = "";
}
crashInfo.osVersion = json.optString(StringDecrypt.decrypt2(new byte[]{},22));
if (JSONObject.NULL.toString().equals(crashInfo.osVersion)) {
crashInfo.osVersion = "";
}
crashInfo.appPackage = json.optString(StringDecoder.decodeBytes(new byte[]{},37));
if (JSONObject.NULL.toString().equals(crashInfo.appPackage)) {
crashInfo.appPackage = "";
}
}
private static JSONObject writeFields(CrashInfo crashInfo, JSONObject json) {
if (json == null) {
json = new JSONObject();
}if (crashInfo.crashCode != 0) {
JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},251), crashInfo.crashCode);
}
// Null and empty strings are both left out, matching how parseFields produces "" for absent keys.
if (crashInfo.crashMsg != null && !crashInfo.crashMsg.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},163), crashInfo.crashMsg);
}
if (crashInfo.crashStack != null && !crashInfo.crashStack.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},0), crashInfo.crashStack);
}
if (crashInfo.sdkType != 0) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},200), crashInfo.sdkType);
}
if (crashInfo.crashThread != null && !crashInfo.crashThread.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},230), crashInfo.crashThread);
}
if (crashInfo.deviceModel != null && !crashInfo.deviceModel.equals("")) {
JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},184), crashInfo.deviceModel);
}
if (crashInfo.version != null && !crashInfo.version.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},106), crashInfo.version);
}
if (crashInfo.osVersion != null && !crashInfo.osVersion.equals("")) {
JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{},71), crashInfo.osVersion);
}
if (crashInfo.appPackage != null && !crashInfo.appPackage.equals("")) {
JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{},67), crashInfo.appPackage);
}
return json;
}

}
