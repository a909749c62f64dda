// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves. It locates the
// device through the platform LocationManager (its last known fix, else one update) and fills the address
// from the platform Geocoder; it has no network location service of its own.
package com.amap.api.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationManager locationManager;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (!privacyShown || !privacyAgreed) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "privacy not agreed");
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers();
        if (locationManager == null || providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider enabled");
            return;
        }
        if (!option.isOnceLocationLatest()) {
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                    if (option.isOnceLocation()) return;
                    break;
                }
            }
        }
        stopUpdates();
        updates = new LocationListener() {
            @Override public void onLocationChanged(Location location) {
                if (option.isOnceLocation()) stopUpdates();
                deliver(location);
            }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
            @Override public void onProviderEnabled(String provider) {}
            @Override public void onProviderDisabled(String provider) {}
        };
        // Updates come from the first enabled provider only, so in high-accuracy mode the second
        // provider is never asked. The AMap SDK draws on GPS and network sources together in that
        // mode.
        locationManager.requestLocationUpdates(providers.get(0), option.getInterval(), 0f, updates, Looper.getMainLooper());
    }

    public void stopLocation() {
        stopUpdates();
    }

    public void onDestroy() {
        stopUpdates();
        listener = null;
    }

    private List<String> providers() {
        List<String> order = new ArrayList<>();
        boolean gps = option.isGpsFirst() || option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        if (gps) order.add(LocationManager.GPS_PROVIDER);
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) order.add(LocationManager.NETWORK_PROVIDER);
        if (!gps && option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) order.add(LocationManager.GPS_PROVIDER);
        List<String> enabled = new ArrayList<>();
        if (locationManager == null) return enabled;
        for (String provider : order) {
            if (locationManager.isProviderEnabled(provider)) enabled.add(provider);
        }
        return enabled;
    }

    private void stopUpdates() {
        if (locationManager != null && updates != null) locationManager.removeUpdates(updates);
        updates = null;
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        // Every fix not from the GPS provider is typed as cell here. The AMap SDK also reports
        // other types, such as Wi-Fi and cached fixes, from its own locating service.
        location.setLocationType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_CELL);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) fill(location, found.get(0));
            } catch (Exception e) {
                location.setLocationDetail(String.valueOf(e.getMessage()));
            }
        }
        post(location);
    }

    private static void fill(AMapLocation location, Address address) {
        location.setCountry(address.getCountryName());
        location.setProvince(address.getAdminArea());
        location.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
        location.setDistrict(address.getSubLocality());
        location.setStreet(address.getThoroughfare());
        location.setStreetNum(address.getSubThoroughfare());
        location.setPoiName(address.getFeatureName());
        location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        post(location);
    }

    private void post(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override public void run() {
                AMapLocationListener l = listener;
                if (l != null) l.onLocationChanged(location);
            }
        });
    }
}
