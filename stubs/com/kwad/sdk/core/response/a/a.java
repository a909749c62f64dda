package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.json.parser.HolderRegistry;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's JSON model base (outside code): a model reads and writes itself through the parsers that
 * {@link HolderRegistry} holds for its class and its superclasses, the superclass's fields first.
 */
public abstract class a implements b_2 {
    @Override
    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        for (JsonParser2<a> parser : parsers()) {
            parser.parseJson(this, json);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (JsonParser2<a> parser : parsers()) {
            parser.toJson(this, json);
        }
        return json;
    }

    @SuppressWarnings("rawtypes")
    private List<JsonParser2> parsers() {
        List<JsonParser2> parsers = new ArrayList<>();
        for (Class<?> cls = getClass(); a.class.isAssignableFrom(cls); cls = cls.getSuperclass()) {
            JsonParser2 parser = HolderRegistry.getHolder(cls.asSubclass(a.class));
            if (parser != null) {
                parsers.add(0, parser);
            }
        }
        return parsers;
    }
}
