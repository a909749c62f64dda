package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.base.JsonParsable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for the ad SDK's JSON helper (outside code): puts values, lists and models into a JSON object. */
public class JsonUtils {
    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, toJsonValue(value));
        } catch (JSONException ignored) {
        }
    }

    public static void putModel(JSONObject json, String key, JsonParsable model) {
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonParsable model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, JsonParsable model) {
        putModel(json, key, model);
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonParsable) {
            return ((JsonParsable) value).toJson();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
