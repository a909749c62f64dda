/*
 * ApiResponse whose data is a raw JSONObject; it adds no members.
 */
package app.net.response;

import org.json.JSONObject;

public class RawJsonResponse extends ApiResponse<JSONObject> {
}
