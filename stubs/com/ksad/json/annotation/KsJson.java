package com.ksad.json.annotation;

/** Stand-in for the ad SDK's marker of a JSON model whose parser is registered (outside code). */
public @interface KsJson {
}
