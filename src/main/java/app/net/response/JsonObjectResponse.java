/*
 * Holds a LinkedRecord as data plus a separate JSONObject, which is set apart from parseFromJson.
 */
package app.net.response;

import app.profile.model.LinkedRecord;

import org.json.JSONObject;

public class JsonObjectResponse extends ApiResponse<LinkedRecord> {

    public JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
