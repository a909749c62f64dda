package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's commercial-log ad parameters (outside code): the ad style and, from a template, its ids. */
public final class EventParams {
    private final JSONObject params = new JSONObject();

    private EventParams() {
    }

    public static EventParams fromAdStyle(int adStyle) {
        return new EventParams().put("adStyle", adStyle);
    }

    public static EventParams fromTemplate(AdTemplate adTemplate) {
        EventParams eventParams = new EventParams();
        if (adTemplate != null) {
            eventParams.put("adStyle", adTemplate.adStyle).put("posId", adTemplate.posId).put("llsid", adTemplate.llsid);
        }
        return eventParams;
    }

    /** The commercial-log error code of a network error code; the log takes them as they are. */
    public static int toErrorCode(int errorCode) {
        return errorCode;
    }

    private EventParams put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    JSONObject toJson() {
        return params;
    }
}
