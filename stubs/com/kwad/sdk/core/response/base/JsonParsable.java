package com.kwad.sdk.core.response.base;

import org.json.JSONObject;

/** Stand-in for the ad SDK's JSON-model contract (outside code): a model reads itself from JSON and writes itself back. */
public interface JsonParsable {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
