package com.kwad.sdk.core;

/** Stand-in for the ad SDK's model parser contract under another name (outside code); the same as {@link JsonParser2}. */
public interface JsonConverter<T extends JsonModel> extends JsonParser2<T> {
}
