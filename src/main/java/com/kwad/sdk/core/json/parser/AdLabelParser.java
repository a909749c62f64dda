package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

/** Parser of {@link com.kwad.sdk.internal.api.AdLabelImpl}: the model has no fields that the app's files read or write. */
public final class AdLabelParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return json == null ? new JSONObject() : json;
    }
}
