package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.json.parser.HolderRegistry;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JSON model base (outside code): a model reads and writes itself through the parser that
 * {@link HolderRegistry} holds for its class, or else for the nearest superclass that has one.
 */
public abstract class a implements b_2 {
    @Override
    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        JsonParser2<a> parser = parser();
        if (parser != null) {
            parser.parseJson(this, json);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonParser2<a> parser = parser();
        if (parser != null) {
            parser.toJson(this, json);
        }
        return json;
    }

    @SuppressWarnings("rawtypes")
    private JsonParser2 parser() {
        for (Class<?> cls = getClass(); a.class.isAssignableFrom(cls); cls = cls.getSuperclass()) {
            JsonParser2 parser = HolderRegistry.getHolder(cls.asSubclass(a.class));
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }
}
