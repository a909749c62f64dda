/*
 * Converts a splash monitoring record between its SplashMonitorInfo fields and a JSONObject, in
 * both directions. The two interface methods only cast the generic model and hand it to the
 * private static parseInto and buildJson, so all field handling lives in those two routines.
 * Reading fills every field from the object, falling back to zero, false, an empty string or an
 * empty list when a key is absent. Writing skips scalar fields that hold those defaults and always
 * passes on the three string lists and the one integer list. Each JSON key name is produced at its
 * call site by a StringDecrypt or StringDecoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of records; all per-record data lives in
 * the SplashMonitorInfo passed in.
 */
public final class SplashMonitorInfoJsonParser implements JsonParser2 {
    /**
     * Entry point for reading; the model must be a SplashMonitorInfo or the cast throws
     * ClassCastException before any field changes.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((SplashMonitorInfo) model, jSONObject);
    }

    /**
     * Entry point for writing; the same cast rule as parseJson applies, and the returned object is
     * whatever buildJson fills, which is the caller's object when one is given.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((SplashMonitorInfo) model, jSONObject);
    }

    /**
     * Overwrites fields of the given record in place, one key at a time in a fixed order. A field
     * whose key is missing is reset to its default rather than left as it was, so parsing into a
     * reused record does not keep old values.
     */
    private static void parseInto(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // A null source leaves the record untouched, unlike a missing key, which resets the field.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for an absent key or a value that cannot be read as a number, so 0
        // doubles as the "not reported" value that buildJson later omits.
        splashMonitorInfo.status = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 186));
        splashMonitorInfo.type = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 167));
        // optString yields an empty string for an absent key, so preloadId is never null after
        // this line.
        splashMonitorInfo.preloadId = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 33));
        // A literal "null" string is stored as empty
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        // The same integer default as status applies here and to every optInt field below.
        splashMonitorInfo.checkStatus = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 21));
        // Time and size fields are read with optLong, so values beyond the int range are kept; an
        // absent key gives 0L.
        splashMonitorInfo.loadDataTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 75));
        splashMonitorInfo.beforeLoadDataTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 84));
        splashMonitorInfo.checkDataTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 224));
        splashMonitorInfo.loadAndCheckDataTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 234));
        splashMonitorInfo.costTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 91));
        // A new list replaces any earlier one before reading, so the field is never null after
        // parsing and is empty when the key is absent or not an array.
        splashMonitorInfo.ids = new ArrayList<String>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 21));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String as stored; an element of another JSON type, such
                // as a number or JSON null, throws ClassCastException out of parseInto, leaving
                // every later field unread.
                splashMonitorInfo.ids.add((String) optJSONArray.opt(i));
            }
        }
        // count and totalCount are read independently; nothing here ties one to the other or to
        // the size of ids.
        splashMonitorInfo.count = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 168));
        splashMonitorInfo.cacheValidTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 150));
        splashMonitorInfo.size = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 68));
        // url gets the same empty-string default and null-text check as preloadId.
        splashMonitorInfo.url = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 130));
        splashMonitorInfo.materialType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 137));
        splashMonitorInfo.totalCount = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 228));
        // creativeIds follows the ids pattern: a fresh list, filled in array order, with a String
        // cast per element.
        splashMonitorInfo.creativeIds = new ArrayList<String>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 133));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                splashMonitorInfo.creativeIds.add((String) optJSONArray2.opt(i2));
            }
        }
        // preloadIds is built the same way, so it too is empty rather than null when its key is
        // missing.
        splashMonitorInfo.preloadIds = new ArrayList<String>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 155));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                splashMonitorInfo.preloadIds.add((String) optJSONArray3.opt(i3));
            }
        }
        splashMonitorInfo.posId = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 80));
        splashMonitorInfo.viewSource = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 169));
        // Unlike the three string lists, elementTypes holds Integer elements.
        splashMonitorInfo.elementTypes = new ArrayList<Integer>();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 109));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                // The cast needs each element to already be an Integer object; a string, a JSON
                // null or a number held as another numeric type throws ClassCastException.
                splashMonitorInfo.elementTypes.add((Integer) optJSONArray4.opt(i4));
            }
        }
        // interactiveStyle and interactivityDefaultStyle both get the null-text-to-empty treatment
        // used for preloadId.
        splashMonitorInfo.interactiveStyle = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = jSONObject.optString(StringDecoder.decodeBytes(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 214));
        // optBoolean gives false for an absent key, which matches buildJson writing this flag only
        // when it is true.
        splashMonitorInfo.isRotateComposeTimeout = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 171));
        splashMonitorInfo.tkDefaultTimeout = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 69));
        splashMonitorInfo.soSource = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 178));
        splashMonitorInfo.soLoadTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 202));
        splashMonitorInfo.offlineSource = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 253));
        splashMonitorInfo.offlineLoadTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 102));
        splashMonitorInfo.tkFileLoadTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 216));
        splashMonitorInfo.tkInitTime = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 146));
        splashMonitorInfo.tkRenderTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 95));
        splashMonitorInfo.nativeLoadTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 139));
        // Same false default as isRotateComposeTimeout; buildJson also writes this one only when
        // true.
        splashMonitorInfo.isWebTimeout = jSONObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 155));
        splashMonitorInfo.webLoadTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 75));
        // templateId is the last string field and gets the same null-text check;
        // templateVersionCode beside it is a plain int.
        splashMonitorInfo.templateId = jSONObject.optString(StringDecrypt.decrypt2(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 250));
        splashMonitorInfo.tkTotalTime = jSONObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 18));
        splashMonitorInfo.actionType = jSONObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 51));
        splashMonitorInfo.callbackType = jSONObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 52));
        // Both final fields are read as long, so their default is 0L and buildJson compares them
        // against 0 as longs.
        splashMonitorInfo.tkRenderType = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 204));
        splashMonitorInfo.loadProcessType = jSONObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 4));
    }

    /**
     * Adds keys to the given object, or to a new one when none is given, and returns that same
     * object. Scalars are written only when non-default, so for a record whose fields are all
     * zero, false or empty, only the four list fields reach JsonUtils.putValue.
     */
    private static JSONObject buildJson(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // Keys already in a passed-in object are kept unless one of the writes below sets the same
        // key.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are written; a negative status such as -1 is still written because
        // the test is != 0, while 0 is left out and reads back as 0 through optInt.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 148), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 191), splashMonitorInfo.type);
        }
        // Strings need both a non-null and a non-empty value; a null or empty preloadId is omitted
        // and parses back as an empty string.
        if (splashMonitorInfo.preloadId != null && !splashMonitorInfo.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 220), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 65), splashMonitorInfo.checkStatus);
        }
        // Long fields use the same nonzero test; for example, a loadDataTime of 0 is left out,
        // while 1500 is written and read back as 1500 by optLong.
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 6), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 156), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 21), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 76), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 219), splashMonitorInfo.costTime);
        }
        // The ids list is handed to JsonUtils.putValue with no null or empty check, so this call
        // runs for every record.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 39), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 13), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 152), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 36), splashMonitorInfo.size);
        }
        // url follows the same non-null, non-empty rule as preloadId.
        if (splashMonitorInfo.url != null && !splashMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 204), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 50), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 24), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 104), splashMonitorInfo.totalCount);
        }
        // creativeIds and preloadIds are passed on without checks, just as ids is.
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 23), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 160), splashMonitorInfo.preloadIds);
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 221), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 150), splashMonitorInfo.viewSource);
        }
        // elementTypes, the Integer list, is also passed on unconditionally.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 170), splashMonitorInfo.elementTypes);
        if (splashMonitorInfo.interactiveStyle != null && !splashMonitorInfo.interactiveStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 125), splashMonitorInfo.interactiveStyle);
        }
        if (splashMonitorInfo.interactivityDefaultStyle != null && !splashMonitorInfo.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 225), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 233), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true; false is omitted and reads back as false through
        // optBoolean.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 42), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 207), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 97), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 22), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 134), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 207), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 139), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 248), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 187), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 27), splashMonitorInfo.nativeLoadTime);
        }
        // isWebTimeout uses the same true-only rule as isRotateComposeTimeout.
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 209), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 110), splashMonitorInfo.webLoadTime);
        }
        // templateId uses the non-null, non-empty rule; templateVersionCode beside it uses the
        // nonzero rule.
        if (splashMonitorInfo.templateId != null && !splashMonitorInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 19), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 247), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 42), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 62), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 35), splashMonitorInfo.callbackType);
        }
        // The two long fields at the end use the same nonzero test as the other numbers.
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 97), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 74), splashMonitorInfo.loadProcessType);
        }
        // The return value is the same object that was filled, so a caller that passed its own
        // JSONObject sees the keys added to it.
        return jSONObject;
    }
}
