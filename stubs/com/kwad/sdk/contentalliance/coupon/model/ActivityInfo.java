package com.kwad.sdk.contentalliance.coupon.model;

/** Stand-in for the ad SDK's ActivityInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ActivityInfo extends com.kwad.sdk.core.response.a.a {
    public int actTypeId;
    public int sceneTypeId;
}
