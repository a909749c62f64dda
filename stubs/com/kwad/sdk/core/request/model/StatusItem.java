package com.kwad.sdk.core.request.model;

/** Stand-in for the ad SDK's StatusItem (outside code): a plain data holder with the fields that the app's files use. */
public class StatusItem extends com.kwad.sdk.core.response.a.a {
}
