package com.kwad.sdk.internal.api;

/** Stand-in for the ad SDK's AdLabelImpl (outside code): a model that the app's files only create, read and write whole. */
public class AdLabelImpl extends com.kwad.sdk.core.response.a.a {
}
