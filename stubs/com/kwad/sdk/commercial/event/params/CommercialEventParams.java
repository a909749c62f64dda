package com.kwad.sdk.commercial.event.params;

import java.util.List;

/** Stand-in for the ad SDK's CommercialEventParams (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialEventParams extends com.kwad.sdk.core.response.a.a {
    public List<String> valueList;
}
