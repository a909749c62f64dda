/*
 * Ad callback contract: it takes a context, reports its ad id and slot type, and receives a string
 * plus a JSON response.
 */
package app.sdk.ads.core.ResultSink.callback;

import org.json.JSONObject;

public interface AdCallback {
    void setContext(AdContext context);

    String getAdId();

    void handleResponse(String s, JSONObject response);

    String getSlotType();
}
