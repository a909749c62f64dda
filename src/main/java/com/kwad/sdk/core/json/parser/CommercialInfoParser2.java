/*
 * Copies actionType and msg between a TemplateActionEvent and JSON, in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.action2.TemplateActionEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/** Parser of {@link TemplateActionEvent}'s own fields, the action type and message (its commercial event's fields have their parser). */
public final class CommercialInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A null JSON leaves the model unchanged; missing keys read as 0 and an empty string.
        if (json == null) {
            return;
        }
        TemplateActionEvent event = (TemplateActionEvent) model;
        event.actionType = json.optInt("actionType");
        event.msg = json.optString("msg");
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Writes into the given object, or into a new one when none is given.
        if (json == null) {
            json = new JSONObject();
        }
        TemplateActionEvent event = (TemplateActionEvent) model;
        // Default values are left out (a 0 action type, a null or empty message), so an empty
        // event with no given object gives {}.
        if (event.actionType != 0) {
            JsonUtils.putValue(json, "actionType", event.actionType);
        }
        if (event.msg != null && !event.msg.equals("")) {
            JsonUtils.putValue(json, "msg", event.msg);
        }
        return json;
    }
}
