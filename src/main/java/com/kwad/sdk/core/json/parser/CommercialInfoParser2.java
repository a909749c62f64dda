package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.action2.TemplateActionEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/** Parser of {@link TemplateActionEvent}: the commercial event's fields, then the action type and message. */
public final class CommercialInfoParser2 implements JsonParser2 {
    private static final CommercialInfoParser EVENT_PARSER = new CommercialInfoParser();

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        EVENT_PARSER.parseJson(model, json);
        TemplateActionEvent event = (TemplateActionEvent) model;
        event.actionType = json.optInt("actionType");
        event.msg = json.optString("msg");
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        json = EVENT_PARSER.toJson(model, json);
        TemplateActionEvent event = (TemplateActionEvent) model;
        if (event.actionType != 0) {
            JsonUtils.putValue(json, "actionType", event.actionType);
        }
        if (event.msg != null && !event.msg.equals("")) {
            JsonUtils.putValue(json, "msg", event.msg);
        }
        return json;
    }
}
