/*
 * Reads and writes an HTTP DNS result made of three lists of IP entries. The public interface
 * methods cast the model and delegate to private static helpers. Parsing builds each list from its
 * own JSON array and hands every element to IpInfo's own parser, and writing puts the three lists
 * back under their keys. Per-entry field handling lives in IpInfo, not here.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((HttpDnsInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((HttpDnsInfo) model, jsonObject);
    }

    private static void parseJson(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        // Returning early keeps the old lists, which may still be null; past this check all three
        // lists are given new, non-null values.
        if (jsonObject == null) {
            return;
        }
        // A new list is assigned before the array is looked up, so earlier contents are dropped
        // and a missing or non-array key yields an empty list.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{},86));
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object. An IpInfo is
                // still added for each index the loop visits, so the list's length follows the
                // array's.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{},206));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = jsonObject.optJSONArray(StringDecoder.decodeBytes(new byte[]{},19));
        if (otherArray != null) {
            for (int i = 0; i < otherArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
            }
        }
    }

    private static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar fields in the other parsers here, the lists are written without an
        // emptiness check, so an empty list is still handed to putValue.
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},66), httpDnsInfo.recommendList);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeBytes(new byte[]{},186), httpDnsInfo.backUpList);
        JsonUtils.putValue(jsonObject, StringDecrypt.decrypt2(new byte[]{},253), httpDnsInfo.otherList);
        return jsonObject;
    }

}
