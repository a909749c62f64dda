package app.settings.intents;

import android.content.Context;

public interface AvailabilityChecker {
    boolean isBluetoothReady(Context context);

    boolean isCameraSupported(Context context);

    boolean isServiceInstalled(Context context);

    boolean isLocationEnabled(Context context);

    boolean isPermissionGranted(Context context);

    boolean isSensorAvailable(Context context);

    boolean isNetworkAvailable(Context context);
}
