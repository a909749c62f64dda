package com.kwad.sdk.commercial;

import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's commercial-log event builder (outside code): collects what one log event carries. */
public final class EventBuilder {
    private final JSONObject event = new JSONObject();

    private EventBuilder() {
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    public EventBuilder setCategory(String category) {
        return put("category", category);
    }

    public EventBuilder setEventName(String category) {
        return setCategory(category);
    }

    public EventBuilder setRatio(double sampleRate) {
        return put("sampleRate", sampleRate);
    }

    public EventBuilder setSampleRate(double sampleRate) {
        return setRatio(sampleRate);
    }

    public EventBuilder setEvent(String name, String value) {
        return put("eventName", name).put("eventValue", value);
    }

    public EventBuilder setTags(String primaryTag, String secondaryTag) {
        return put("tags", new JSONArray().put(primaryTag).put(secondaryTag));
    }

    public EventBuilder setBusinessType(BusinessType businessType) {
        return put("businessType", businessType.name());
    }

    public EventBuilder setSubBusinessType(SubBusinessType subBusinessType) {
        return put("subBusinessType", subBusinessType.name());
    }

    public EventBuilder setAdParam(EventParams params) {
        return put("adParams", params.toJson());
    }

    public EventBuilder setParams(EventParams params) {
        return setAdParam(params);
    }

    public EventBuilder setEvent(CommercialEvent commercialEvent) {
        return put("event", commercialEvent.toJson());
    }

    public EventBuilder setInfo(CommercialEvent commercialEvent) {
        return setEvent(commercialEvent);
    }

    private EventBuilder put(String key, Object value) {
        try {
            event.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    JSONObject toJson() {
        return event;
    }
}
