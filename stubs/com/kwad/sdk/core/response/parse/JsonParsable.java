package com.kwad.sdk.core.response.parse;

/** Stand-in for the ad SDK's JSON-model contract under its other name (outside code); the same as the base one. */
public interface JsonParsable extends com.kwad.sdk.core.response.base.JsonParsable {
}
