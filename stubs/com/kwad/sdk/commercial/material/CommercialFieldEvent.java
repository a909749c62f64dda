package com.kwad.sdk.commercial.material;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's material-field log event (outside code): a commercial-log event of a missing ad field. */
public class CommercialFieldEvent extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String fieldName;
    public String fieldValue;

    public static CommercialFieldEvent create() {
        return new CommercialFieldEvent();
    }

    public CommercialFieldEvent setField(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public CommercialFieldEvent setValue(String fieldValue) {
        this.fieldValue = fieldValue;
        return this;
    }

    public CommercialFieldEvent bindTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
