package com.kwad.components.core;

/** Stand-in for the ad SDK's developer-mode switch (outside code): off. */
public final class DevelopMode {
    public static boolean enabled = false;

    private DevelopMode() {
    }
}
