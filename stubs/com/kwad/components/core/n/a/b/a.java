package com.kwad.components.core.n.a.b;

/** Stand-in for one of the ad SDK's plug-in components (outside code): only its type is used. */
public interface a {
}
