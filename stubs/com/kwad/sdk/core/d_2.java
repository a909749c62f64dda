package com.kwad.sdk.core;

import org.json.JSONObject;

/** Stand-in for the ad SDK's model parser contract under its short names a/b (outside code); the same as {@link JsonParser2}. */
public interface d_2 extends JsonParser2<b_2> {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);

    @Override
    default void parseJson(b_2 model, JSONObject json) {
        a(model, json);
    }

    @Override
    default JSONObject toJson(b_2 model, JSONObject json) {
        return b(model, json);
    }
}
