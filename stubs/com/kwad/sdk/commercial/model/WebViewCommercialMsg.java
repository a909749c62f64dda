package com.kwad.sdk.commercial.model;

import org.json.JSONObject;

/** Stand-in for the ad SDK's WebViewCommercialMsg (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewCommercialMsg extends com.kwad.sdk.core.response.a.a {
    public String category;
    public String eventId;
    public JSONObject extraParam;
    public JSONObject msg;
    public String primaryKey;
    public double rate;
    public String suffixRatio;
    public String tag;
}
