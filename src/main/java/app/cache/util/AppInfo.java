/*
 * Static getters for app and device facts from the package manager, Build and the SDK's channel.
 * The getters that need the app context or package info return an empty string when it is missing,
 * instead of failing.
 */
package app.cache.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;

import java.util.UUID;

/** The app and device facts that the content requests carry: package, version, build type, channel, session. */
public class AppInfo {
    /**
     * Created once when the class loads, so every call in this process returns the same random
     * UUID, and a restart gets a new one.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** One id for this run of the app. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getPackageName() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    private static PackageInfo packageInfo() {
        Context context = AppContextHolder.getAppContext();
        try {
            // Any lookup failure, such as a package that is not found, turns into null, which the
            // callers below map to "".
            return context == null ? null : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        // versionCode is the legacy int field, so 42 becomes "42".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getBuildType() {
        Context context = AppContextHolder.getAppContext();
        // The result comes from the debuggable flag of the running app; with no context it is
        // "release".
        boolean debug = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debug ? "debug" : "release";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The channel that the SDK was started with. */
    public static String getAppChannel(Context context) {
        // The value comes only from SdkConfig2.channel, and is "" while that is null.
        return SdkConfig2.channel == null ? "" : SdkConfig2.channel;
    }
}
