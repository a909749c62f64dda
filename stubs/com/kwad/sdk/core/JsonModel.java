package com.kwad.sdk.core;

/** Stand-in for the ad SDK's JSON model type (outside code): what the parsers read into and write from. */
public interface JsonModel extends com.kwad.sdk.core.response.parse.JsonParsable {
}
