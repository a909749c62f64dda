package com.kwad.sdk.core;

import org.json.JSONObject;

/** Stand-in for the ad SDK's model parser contract (outside code): reads a model's fields from JSON and writes them back. */
public interface JsonParser2<T extends JsonModel> {
    void parseJson(T model, JSONObject json);

    JSONObject toJson(T model, JSONObject json);
}
