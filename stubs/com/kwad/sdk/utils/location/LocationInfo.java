package com.kwad.sdk.utils.location;

import android.location.Location;

/** Stand-in for the ad SDK's location info (outside code): a plain data holder. */
public class LocationInfo {
    public Location location;
}
