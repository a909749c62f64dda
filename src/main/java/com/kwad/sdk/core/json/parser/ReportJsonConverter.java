/*
 * Converts a ReportEvent to and from an org.json JSONObject, one field at a time, behind the
 * JsonParser2 interface. parseJson hands off to parseFields. parseFields reads every field with
 * the opt getters, so a missing key gives a default value. It also turns the literal text "null"
 * into an empty string and builds fresh nested URLPackage and ReportCounts objects. toJson hands
 * off to writeFields, which writes into the caller's object or into a new one, skips most zero,
 * false and empty values, and returns the object it wrote to. Every key name is made at run time
 * by StringDecoder.decodeBytes or StringDecrypt.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.util.text.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

/**
 * Holds no fields of its own. Both interface methods only cast the model and delegate to static
 * helpers that work on their arguments alone.
 */
public final class ReportJsonConverter implements JsonParser2 {

  /**
   * Casts to ReportEvent, so any other JsonModel subtype throws ClassCastException before anything
   * is read. A null json is handled inside parseFields.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((ReportEvent) jsonModel, json);
  }

  /**
   * Uses the same cast as parseJson. The result is the json passed in when it is non-null,
   * otherwise a new JSONObject, so a caller can fill a shared object and keep using the returned
   * reference.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((ReportEvent) jsonModel, json);
  }

  /**
   * Overwrites the model's fields in place, in a fixed order. Each field is assigned even when its
   * key is absent, so old values are replaced by defaults rather than kept. For example, parsing
   * an empty JSONObject sets timestamp to 0, sessionId to "", extraInfo to null and autoDownload
   * to false.
   */
  private static void parseFields(ReportEvent jsonModel, JSONObject jsonObject) {
    // A null object returns at once and leaves every field untouched, including the urlPackage,
    // referURLPackage and reportCounts references. An empty object, by contrast, resets all of
    // them.
    if (jsonObject == null) {
      return;
    }
    // optLong yields 0 when the key is missing or its value cannot be read as a number. The long
    // fields below all rely on that 0 default.
    jsonModel.timestamp = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 131));
    // optString returns "" for a missing key, but returns the text "null" when the stored value is
    // JSONObject.NULL. The check that follows maps that second case to an empty string.
    jsonModel.sessionId = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{}, 33));
    // A real string value "null" is also caught by this comparison and becomes "". Every optString
    // field below repeats this two-step pattern. A new string field should follow it too, because
    // writeFields leaves out empty strings.
    if (JSONObject.NULL.toString().equals(jsonModel.sessionId)) {
      jsonModel.sessionId = "";
    }
    jsonModel.seq = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 97));
    jsonModel.listId = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 36));
    jsonModel.actionType = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 140));
    jsonModel.tabName = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 98));
    if (JSONObject.NULL.toString().equals(jsonModel.tabName)) {
      jsonModel.tabName = "";
    }
    // Another plain long with a 0 default. The key is built by StringDecrypt.decrypt2 rather than
    // StringDecoder.decodeBytes; the two helpers are used side by side throughout this method.
    jsonModel.llsid = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 144));
    // optJSONObject returns null when the key is missing or holds something other than an object.
    // So extraInfo, and clientParams on the next line, can be null after parsing.
    jsonModel.extraInfo = jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 91));
    jsonModel.clientParams = jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 105));
    jsonModel.posId = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 122));
    // optInt yields 0 when the key is missing. contentType and realShowType carry no explicit
    // fallback, so 0 is their "unset" value, and writeFields skips it.
    jsonModel.contentType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 161));
    jsonModel.realShowType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 129));
    jsonModel.photoId = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 170));
    jsonModel.position = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 3));
    jsonModel.playDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 112));
    jsonModel.stayDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 185));
    jsonModel.watchDuration = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 69));
    jsonModel.effectivePlayDuration = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 167));
    jsonModel.blockDuration = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 46));
    jsonModel.blockCount = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 38));
    jsonModel.intervalDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 38));
    jsonModel.loadDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 122));
    jsonModel.startTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 89));
    // optInt with a fallback: when the key is missing or not numeric, the default comes from
    // parsing a decoded string with new Integer. That constructor throws NumberFormatException if
    // the string is not a decimal integer. The exception would stop the parse with every field
    // above already overwritten.
    jsonModel.contentSourceType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 66),
            new Integer(StringDecoder.decodeBytes(new byte[]{},
                    132)).intValue());
    jsonModel.loadType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 144));
    jsonModel.entryPageSource = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 107));
    if (JSONObject.NULL.toString().equals(jsonModel.entryPageSource)) {
      jsonModel.entryPageSource = "";
    }
    // A new URLPackage is created on every parse, even when the nested key is absent. Its
    // parseJson then gets whatever optJSONObject returned, which may be null. After this line
    // urlPackage is never left null.
    jsonModel.urlPackage = new URLPackage();
    jsonModel.urlPackage.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 159)));
    // referURLPackage gets the same treatment as urlPackage, with its own separate instance. The
    // two nested packages never share state after a parse.
    jsonModel.referURLPackage = new URLPackage();
    jsonModel.referURLPackage.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{},
            123)));
    jsonModel.trackId = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 131));
    jsonModel.referUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 153));
    if (JSONObject.NULL.toString().equals(jsonModel.referUrl)) {
      jsonModel.referUrl = "";
    }
    // JSON arrays are stored as raw JSONArray references, or null when missing, rather than turned
    // into typed lists. itemList, adList, trackList, playList, retryList and eventList all follow
    // this rule.
    jsonModel.itemList = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 206));
    jsonModel.adList = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 222));
    // Same fresh-instance pattern as the URL packages: reportCounts is non-null after any parse of
    // a non-null object, even if its nested object is absent.
    jsonModel.reportCounts = new ReportEvent.ReportCounts();
    jsonModel.reportCounts.parseJson(jsonObject.optJSONObject(StringDecrypt.decrypt2(new byte[]{}, 163)));
    jsonModel.itemIndex = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 4));
    jsonModel.itemCount = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 49));
    // playerType, like contentSourceType, sceneType, errorCode, pageType and clickType, gets a
    // parsed default instead of 0. These six are exactly the int fields that writeFields emits
    // without a zero check.
    jsonModel.playerType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 81),
            new Integer(StringDecrypt.decrypt2(new byte[]{},
                    173)).intValue());
    jsonModel.adStyle = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 226));
    // Same fallback pattern as playerType. A missing or non-numeric sceneType takes the parsed
    // default rather than 0.
    jsonModel.sceneType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 129),
            new Integer(StringDecrypt.decrypt2(new byte[]{},
                    172)).intValue());
    jsonModel.errorDetail = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 50));
    if (JSONObject.NULL.toString().equals(jsonModel.errorDetail)) {
      jsonModel.errorDetail = "";
    }
    jsonModel.errorMsg = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 23));
    if (JSONObject.NULL.toString().equals(jsonModel.errorMsg)) {
      jsonModel.errorMsg = "";
    }
    // errorCode takes a parsed default when absent. So a missing key and an explicit 0 can produce
    // different values here.
    jsonModel.errorCode = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 130),
            new Integer(StringDecrypt.decrypt2(new byte[]{},
                    73)).intValue());
    jsonModel.creativeId = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 96));
    jsonModel.materialUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 43));
    if (JSONObject.NULL.toString().equals(jsonModel.materialUrl)) {
      jsonModel.materialUrl = "";
    }
    // actionParams, like extraInfo, stays null when its key is missing or holds a non-object
    // value.
    jsonModel.actionParams = jsonObject.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 255));
    jsonModel.trackList = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 184));
    jsonModel.downloadDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 38));
    // pageType uses the parsed-default pattern. writeFields always writes pageType so that a zero
    // value is recorded rather than dropped.
    jsonModel.pageType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 120),
            new Integer(StringDecrypt.decrypt2(new byte[]{},
                    226)).intValue());
    jsonModel.downloadStatus = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 159));
    jsonModel.downloadSource = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 246));
    jsonModel.installStatus = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 173));
    jsonModel.playList = jsonObject.optJSONArray(StringDecrypt.decrypt2(new byte[]{}, 206));
    // optBoolean yields false when the key is missing. It also accepts the strings "true" and
    // "false" in any letter case. writeFields only writes true, so false and missing read back the
    // same.
    jsonModel.autoDownload = jsonObject.optBoolean(StringDecoder.decodeBytes(new byte[]{}, 144));
    jsonModel.packageName = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 239));
    if (JSONObject.NULL.toString().equals(jsonModel.packageName)) {
      jsonModel.packageName = "";
    }
    // clickType is the last of the six int fields with a parsed fallback. Any
    // NumberFormatException from new Integer here leaves the click and later fields at their old
    // values.
    jsonModel.clickType = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 63),
            new Integer(StringDecrypt.decrypt2(new byte[]{},
                    134)).intValue());
    // Click and request timings below are plain longs with a 0 default. No ordering is enforced
    // between start and end times.
    jsonModel.clickTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 79));
    jsonModel.clickDelay = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 26));
    jsonModel.clickCount = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{}, 130));
    jsonModel.clickArea = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 118));
    if (JSONObject.NULL.toString().equals(jsonModel.clickArea)) {
      jsonModel.clickArea = "";
    }
    jsonModel.requestStartTime = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 93));
    jsonModel.requestEndTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 128));
    jsonModel.loadStartTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 168));
    jsonModel.loadEndTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 77));
    jsonModel.pageName = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 246));
    if (JSONObject.NULL.toString().equals(jsonModel.pageName)) {
      jsonModel.pageName = "";
    }
    jsonModel.templateId = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 172));
    if (JSONObject.NULL.toString().equals(jsonModel.templateId)) {
      jsonModel.templateId = "";
    }
    jsonModel.playStartTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 41));
    jsonModel.playEndTime = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 198));
    // retryCount defaults to 0. retryList on the next line is kept as a raw JSONArray, and nothing
    // checks that its length matches retryCount.
    jsonModel.retryCount = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 113));
    jsonModel.retryList = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 56));
    jsonModel.totalDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 50));
    jsonModel.eventList = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 86));
    // URL-like strings go through the same "null"-to-empty mapping as every other string field. No
    // format check is made on them.
    jsonModel.landingPageUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},
            145));
    if (JSONObject.NULL.toString().equals(jsonModel.landingPageUrl)) {
      jsonModel.landingPageUrl = "";
    }
    jsonModel.deepLinkUrl = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},
            184));
    if (JSONObject.NULL.toString().equals(jsonModel.deepLinkUrl)) {
      jsonModel.deepLinkUrl = "";
    }
    jsonModel.appStoreUrl = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 229));
    if (JSONObject.NULL.toString().equals(jsonModel.appStoreUrl)) {
      jsonModel.appStoreUrl = "";
    }
    jsonModel.installSource = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 74));
    if (JSONObject.NULL.toString().equals(jsonModel.installSource)) {
      jsonModel.installSource = "";
    }
    jsonModel.packageSign = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{}, 228));
    if (JSONObject.NULL.toString().equals(jsonModel.packageSign)) {
      jsonModel.packageSign = "";
    }
    // networkType defaults to 0 when absent. writeFields treats 0 as unset and omits it.
    jsonModel.networkType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{},
            30));
    jsonModel.abParams = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 165));
    if (JSONObject.NULL.toString().equals(jsonModel.abParams)) {
      jsonModel.abParams = "";
    }
    jsonModel.experimentId = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 71));
    if (JSONObject.NULL.toString().equals(jsonModel.experimentId)) {
      jsonModel.experimentId = "";
    }
    jsonModel.trace = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 15));
    if (JSONObject.NULL.toString().equals(jsonModel.trace)) {
      jsonModel.trace = "";
    }
    // View sizes are ints with a 0 default. Negative numbers are stored unchanged, since nothing
    // here checks their range.
    jsonModel.viewWidth = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 148));
    jsonModel.viewHeight = jsonObject.optInt(StringDecoder.decodeBytes(new byte[]{},
            149));
    jsonModel.sdkVersion = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{}, 196));
    if (JSONObject.NULL.toString().equals(jsonModel.sdkVersion)) {
      jsonModel.sdkVersion = "";
    }
    jsonModel.sdkChannel = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 78));
    if (JSONObject.NULL.toString().equals(jsonModel.sdkChannel)) {
      jsonModel.sdkChannel = "";
    }
    jsonModel.appVersion = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 165));
    if (JSONObject.NULL.toString().equals(jsonModel.appVersion)) {
      jsonModel.appVersion = "";
    }
    // SDK and plugin fields close the read. A field added to ReportEvent needs its own read here
    // and its own write in writeFields, because nothing maps fields automatically.
    jsonModel.sdkType = jsonObject.optInt(StringDecrypt.decrypt2(new byte[]{}, 66));
    jsonModel.initTime = jsonObject.optLong(StringDecrypt.decrypt2(new byte[]{}, 232));
    jsonModel.initDuration = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 122));
    jsonModel.loadTime = jsonObject.optLong(StringDecoder.decodeBytes(new byte[]{}, 143));
    jsonModel.pluginName = jsonObject.optString(StringDecoder.decodeBytes(new byte[]{}, 82));
    if (JSONObject.NULL.toString().equals(jsonModel.pluginName)) {
      jsonModel.pluginName = "";
    }
    // pluginVersion is the last field read. Its "null" check below is the final step before the
    // method returns.
    jsonModel.pluginVersion = jsonObject.optString(StringDecrypt.decrypt2(new byte[]{},
            38));
    if (JSONObject.NULL.toString().equals(jsonModel.pluginVersion)) {
      jsonModel.pluginVersion = "";
    }
  }

  /**
   * Writes the model's fields in the same order parseFields reads them. Most scalars are written
   * only when non-zero, non-empty or true. For example, a model with timestamp 0 and sessionId
   * "abc" gets an entry for sessionId but none for timestamp.
   */
  private static JSONObject writeFields(ReportEvent jsonModel, JSONObject json) {
    JSONObject target;
    // A null json gets a new object. Otherwise the caller's object is filled in place and that
    // same instance is returned.
    if (json == null) {
      target = new JSONObject();
    } else {
      target = json;
    }
    // Zero means "unset" for the long fields, so a real value of 0 is dropped here. A missing key
    // then reads back as 0 through optLong's default.
    if (jsonModel.timestamp != 0L) {
      JsonUtils.putValue(target,
              StringDecoder.decodeBytes(new byte[]{}, 251),
              jsonModel.timestamp);
    }
    // Null and empty strings are both skipped. The null test must come first, because calling
    // equals on a null sessionId would throw NullPointerException.
    if (jsonModel.sessionId != null && !jsonModel.sessionId.equals("")) {
      JsonUtils
              .putValue(target, StringDecoder.decodeBytes(new byte[]{}, 169), jsonModel.sessionId);
    }
    if (jsonModel.seq != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 141), jsonModel.seq);
    }
    if (jsonModel.listId != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 204),
              jsonModel.listId);
    }
    if (jsonModel.actionType != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 21),
              jsonModel.actionType);
    }
    if (jsonModel.tabName != null && !jsonModel.tabName.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 47), jsonModel.tabName);
    }
    if (jsonModel.llsid != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 197), jsonModel.llsid);
    }
    // extraInfo and clientParams are passed without a null check. What happens to a null value is
    // left to JsonUtils.putValue.
    JsonUtils
            .putValue(target,
                    StringDecoder.decodeBytes(new byte[]{}, 206),
                    jsonModel.extraInfo);
    JsonUtils
            .putValue(target,
                    StringDecoder.decodeBytes(new byte[]{}, 53),
                    jsonModel.clientParams);
    if (jsonModel.posId != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 81), jsonModel.posId);
    }
    if (jsonModel.contentType != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 86), jsonModel.contentType);
    }
    if (jsonModel.realShowType != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 5), jsonModel.realShowType);
    }
    if (jsonModel.photoId != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 50), jsonModel.photoId);
    }
    if (jsonModel.position != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 187), jsonModel.position);
    }
    if (jsonModel.playDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 217), jsonModel.playDuration);
    }
    if (jsonModel.stayDuration != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 23), jsonModel.stayDuration);
    }
    if (jsonModel.watchDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 144), jsonModel.watchDuration);
    }
    if (jsonModel.effectivePlayDuration != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 34), jsonModel.effectivePlayDuration);
    }
    if (jsonModel.blockDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 41), jsonModel.blockDuration);
    }
    if (jsonModel.blockCount != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 251), jsonModel.blockCount);
    }
    if (jsonModel.intervalDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 227), jsonModel.intervalDuration);
    }
    if (jsonModel.loadDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 10), jsonModel.loadDuration);
    }
    if (jsonModel.startTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 241), jsonModel.startTime);
    }
    // contentSourceType is written even when it is 0. parseFields replaces a missing key with a
    // parsed default, so skipping 0 here would drop the key instead of recording the zero.
    JsonUtils
            .putValue(target, StringDecrypt.decrypt2(new byte[]{}, 127), jsonModel.contentSourceType);
    if (jsonModel.loadType != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 249), jsonModel.loadType);
    }
    if (jsonModel.entryPageSource != null && !jsonModel.entryPageSource.equals("")) {
      JsonUtils
              .putValue(target, StringDecrypt.decrypt2(new byte[]{}, 214), jsonModel.entryPageSource);
    }
    // Nested models are written through putModel without null checks. urlPackage and
    // referURLPackage are non-null whenever the model was last filled by parseFields from a
    // non-null object.
    JsonUtils.putModel(target, StringDecoder.decodeBytes(new byte[]{}, 28), jsonModel.urlPackage);
    JsonUtils.putModel(target, StringDecrypt.decrypt2(new byte[]{}, 28), jsonModel.referURLPackage);
    if (jsonModel.trackId != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 127), jsonModel.trackId);
    }
    if (jsonModel.referUrl != null && !jsonModel.referUrl.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 144), jsonModel.referUrl);
    }
    // Arrays are passed on as whole JSONArray references with no emptiness test. An empty array is
    // therefore written, not skipped.
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 246), jsonModel.itemList);
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 158), jsonModel.adList);
    // reportCounts is written unconditionally through putModel, like the two URL packages above.
    JsonUtils.putModel(target, StringDecrypt.decrypt2(new byte[]{}, 216), jsonModel.reportCounts);
    if (jsonModel.itemIndex != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 235), jsonModel.itemIndex);
    }
    if (jsonModel.itemCount != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 24), jsonModel.itemCount);
    }
    // playerType is written unconditionally, for the same reason as contentSourceType: its parsed
    // default is not 0.
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 239), jsonModel.playerType);
    if (jsonModel.adStyle != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 114), jsonModel.adStyle);
    }
    // sceneType and errorCode below are also written whatever their value, matching their parsed
    // fallbacks in parseFields.
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 123), jsonModel.sceneType);
    if (jsonModel.errorDetail != null && !jsonModel.errorDetail.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 5), jsonModel.errorDetail);
    }
    if (jsonModel.errorMsg != null && !jsonModel.errorMsg.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 250), jsonModel.errorMsg);
    }
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 145), jsonModel.errorCode);
    if (jsonModel.creativeId != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 115), jsonModel.creativeId);
    }
    if (jsonModel.materialUrl != null && !jsonModel.materialUrl.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 181), jsonModel.materialUrl);
    }
    // actionParams and trackList are handed to putValue as they are, with any null handling left
    // to JsonUtils.
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 91), jsonModel.actionParams);
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 212), jsonModel.trackList);
    if (jsonModel.downloadDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 46), jsonModel.downloadDuration);
    }
    // pageType is written unconditionally, so a 0 page type appears in the output rather than
    // being left to the reader's default.
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 108), jsonModel.pageType);
    if (jsonModel.downloadStatus != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 105), jsonModel.downloadStatus);
    }
    if (jsonModel.downloadSource != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 62), jsonModel.downloadSource);
    }
    if (jsonModel.installStatus != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 52), jsonModel.installStatus);
    }
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 87), jsonModel.playList);
    // Only true is written. false is the omitted case, which matches optBoolean's false default
    // when read back.
    if (jsonModel.autoDownload) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 205), jsonModel.autoDownload);
    }
    if (jsonModel.packageName != null && !jsonModel.packageName.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 1), jsonModel.packageName);
    }
    // clickType is always written. It is the last of the six fallback-backed ints.
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 164), jsonModel.clickType);
    if (jsonModel.clickTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 65), jsonModel.clickTime);
    }
    if (jsonModel.clickDelay != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 49), jsonModel.clickDelay);
    }
    if (jsonModel.clickCount != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 147), jsonModel.clickCount);
    }
    if (jsonModel.clickArea != null && !jsonModel.clickArea.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 108), jsonModel.clickArea);
    }
    if (jsonModel.requestStartTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 210), jsonModel.requestStartTime);
    }
    if (jsonModel.requestEndTime != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 125), jsonModel.requestEndTime);
    }
    if (jsonModel.loadStartTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 150), jsonModel.loadStartTime);
    }
    if (jsonModel.loadEndTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 206), jsonModel.loadEndTime);
    }
    if (jsonModel.pageName != null && !jsonModel.pageName.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 243), jsonModel.pageName);
    }
    if (jsonModel.templateId != null && !jsonModel.templateId.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 26), jsonModel.templateId);
    }
    if (jsonModel.playStartTime != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 165), jsonModel.playStartTime);
    }
    if (jsonModel.playEndTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 181), jsonModel.playEndTime);
    }
    // retryCount is skipped at 0, while retryList just below is always passed to putValue.
    if (jsonModel.retryCount != 0) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 246), jsonModel.retryCount);
    }
    JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 145), jsonModel.retryList);
    if (jsonModel.totalDuration != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 4), jsonModel.totalDuration);
    }
    JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 145), jsonModel.eventList);
    if (jsonModel.landingPageUrl != null && !jsonModel.landingPageUrl.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 236), jsonModel.landingPageUrl);
    }
    if (jsonModel.deepLinkUrl != null && !jsonModel.deepLinkUrl.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 50), jsonModel.deepLinkUrl);
    }
    if (jsonModel.appStoreUrl != null && !jsonModel.appStoreUrl.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 134), jsonModel.appStoreUrl);
    }
    if (jsonModel.installSource != null && !jsonModel.installSource.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 215), jsonModel.installSource);
    }
    if (jsonModel.packageSign != null && !jsonModel.packageSign.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 177), jsonModel.packageSign);
    }
    // networkType 0 is treated as unset and left out.
    if (jsonModel.networkType != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 127), jsonModel.networkType);
    }
    if (jsonModel.abParams != null && !jsonModel.abParams.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 131), jsonModel.abParams);
    }
    if (jsonModel.experimentId != null && !jsonModel.experimentId.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 254), jsonModel.experimentId);
    }
    if (jsonModel.trace != null && !jsonModel.trace.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 71), jsonModel.trace);
    }
    // Only exactly 0 is skipped for the view sizes. Negative widths or heights are still written.
    if (jsonModel.viewWidth != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 14), jsonModel.viewWidth);
    }
    if (jsonModel.viewHeight != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 200), jsonModel.viewHeight);
    }
    if (jsonModel.sdkVersion != null && !jsonModel.sdkVersion.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 103), jsonModel.sdkVersion);
    }
    if (jsonModel.sdkChannel != null && !jsonModel.sdkChannel.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 34), jsonModel.sdkChannel);
    }
    if (jsonModel.appVersion != null && !jsonModel.appVersion.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 186), jsonModel.appVersion);
    }
    // sdkType and the init and load timings follow the same rule: skip 0, write anything else.
    if (jsonModel.sdkType != 0) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 89), jsonModel.sdkType);
    }
    if (jsonModel.initTime != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 136), jsonModel.initTime);
    }
    if (jsonModel.initDuration != 0L) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 56), jsonModel.initDuration);
    }
    if (jsonModel.loadTime != 0L) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 73), jsonModel.loadTime);
    }
    // Plugin strings close the output, skipped when null or empty like every other string field.
    if (jsonModel.pluginName != null && !jsonModel.pluginName.equals("")) {
      JsonUtils.putValue(target, StringDecoder.decodeBytes(new byte[]{}, 7), jsonModel.pluginName);
    }
    if (jsonModel.pluginVersion != null && !jsonModel.pluginVersion.equals("")) {
      JsonUtils.putValue(target, StringDecrypt.decrypt2(new byte[]{}, 238), jsonModel.pluginVersion);
    }
    // Returns the object that was filled: the caller's json when one was given, otherwise the new
    // JSONObject created at the start.
    return target;
  }
}
