package com.kwad.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.kwad.sdk.utils.location.LocationInfo;

/** Stand-in for the ad SDK's location helper (outside code): the last known network location, when it is allowed. */
public final class LocationUtils {
    private LocationUtils() {
    }

    public static LocationInfo getLocationInfo(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationInfo info = new LocationInfo();
        info.location = locations == null ? null : locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return info;
    }
}
