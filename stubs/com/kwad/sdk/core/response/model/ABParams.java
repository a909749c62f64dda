package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's ABParams (outside code): a model that the app's files only create, read and write whole. */
public class ABParams extends com.kwad.sdk.core.response.a.a {
}
