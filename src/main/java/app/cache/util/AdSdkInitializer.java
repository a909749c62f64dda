/*
 * Collects warning texts about the ad and analytics SDK versions and shows them to the user in a
 * toast. loadHeaderVersion reads a version from the AppLog header into primarySdkInfo.
 * detectSdkVersions probes for up to three ad SDK classes and fills fallbackSdkInfo. reportSdkInfo
 * joins whichever of the two texts are set and shows the result. initAppLogObserver runs these
 * three steps straight away, or defers them to an AppLog observer when the header is not yet
 * available.
 */
package app.cache.util;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.applog.AppLog;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ttshell.sdk.api.config.TTObSdk;

import app.event.EventListener2;
import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public class AdSdkInitializer {

    /**
     * Set only by loadHeaderVersion and fallbackSdkInfo only by detectSdkVersions; both start
     * empty and nothing here clears them, so a text set by an earlier run persists.
     */
    public static String primarySdkInfo = "";
    public static String fallbackSdkInfo = "";

    public static void reportSdkInfo() {
        String toastMessage;
        // When at most one text is non-blank, that one is used alone; when both are blank, the
        // fallback (blank) is chosen and the toast below is skipped.
        if (StringUtils.isBlank(primarySdkInfo) || StringUtils.isBlank(fallbackSdkInfo)) {
            if (StringUtils.isBlank(primarySdkInfo)) {
                toastMessage = fallbackSdkInfo;
            } else {
                toastMessage = primarySdkInfo;
            }
        } else {
            // Both texts are present, so they are joined with a decoded separator between them.
            toastMessage = primarySdkInfo + StringDecoder.decodeBytes(new byte[]{}, 44) + fallbackSdkInfo;
        }
        if (!StringUtils.isBlank(toastMessage)) {
            ToastHelper.showWithoutController(AppContextHolder.getAppContext(), toastMessage);
        }
    }

    public static void refreshSdkInfo() {
        detectSdkVersions();
    }

    // Runs the checks at once if AppLog already has its header, otherwise waits for the observer callback.
    public static void initAppLogObserver() {
        // With the config flag off, nothing is read or shown and no observer is registered.
        if (!SdkConfig2.enabled) {
            return;
        }
        JSONObject header = AppLog.getHeader();
        if (header == null) {
            AppLog.addDataObserver(new EventListener2() {
                @Override
                public void onJsonEvent(boolean z, JSONObject jSONObject) {
                }

                @Override
                public void onJsonResult(boolean z, JSONObject jSONObject) {
                }

                @Override
                public void onPair(String str, String str2) {
                }

                @Override
                public void onEvent(boolean succeeded, String eventName, String serviceName,
                                    String category, String requestData, String response, String version) {
                }

                // Every onLog callback repeats the full read, detect and report sequence, so the
                // toast can appear once per log callback.
                @Override
                public void onLog(String tag, String logLevel, String message) {
                    AdSdkInitializer.refreshHeaderVersion();
                    AdSdkInitializer.refreshSdkInfo();
                    AdSdkInitializer.reportSdkInfoOnce();
                }
            });
        } else {
            // Order matters: both info fields must be filled before reportSdkInfo reads them.
            loadHeaderVersion();
            detectSdkVersions();
            reportSdkInfo();
        }
    }

    public static void refreshHeaderVersion() {
        loadHeaderVersion();
    }

    public static void detectSdkVersions() {
        String sdkVersion = null;
        try {
            // Probes run in order and the first class found decides which SDK manager supplies the
            // version; later branches are not tried.
            if (isClassAvailable(StringDecoder.decodeBytes(new byte[]{}, 104))) {
                sdkVersion = TTObSdk.getAdManager().getSDKVersion();
                // String.compareTo compares character by character, not numerically. For example,
                // a reference of 3.5 against a version of 3.4.1 differs first at index 2, where
                // '5' > '4', so the result is positive and the warning text is stored. If
                // getSDKVersion returns null, compareTo throws NullPointerException, which the
                // catch below logs.
                if (StringDecrypt.decrypt2(new byte[]{}, 233).compareTo(sdkVersion) > 0) {
                    fallbackSdkInfo = StringDecrypt.decrypt2(new byte[]{
                            90, 56, 53, 122, 109, 121, 75, 116, 87, 71, 102, 49, 102, 115, 88, 85,
                            101, 113, 120, 105, 72, 83, 73, 57, 101, 54, 80, 108, 72, 70, 73, 100,
                            50, 57, 69, 114, 115, 114, 101, 70, 111, 65, 97, 79, 87, 73, 97, 88,
                            43, 54, 51, 70, 76, 83, 79, 74, 49, 97, 49, 76, 105, 81, 61, 61, 10}, 212);
                }
            } else if (isClassAvailable(StringDecoder.decodeBytes(new byte[]{
                    121, 22, 121, 90, 48, 119, 14, -45, -35, -57, -98, 41, 14, 52, 51, -54,
                    60, -49, 67, 114, -18, -82, 58, -73, -10, 6, 61, 58, -41}, 53))) {
                sdkVersion = TTVfSdk.getVfManager().getSDKVersion();
                if (StringDecoder.decodeBytes(new byte[]{}, 54).compareTo(sdkVersion) > 0) {
                    fallbackSdkInfo = StringDecrypt.decrypt2(new byte[]{}, 21);
                }
            } else if (isClassAvailable(StringDecrypt.decrypt2(new byte[]{
                    49, 98, 114, 86, 57, 112, 122, 98, 118, 88, 77, 51, 79, 109, 97, 99,
                    115, 100, 88, 69, 78, 57, 120, 113, 112, 55, 73, 102, 90, 47, 82, 84,
                    65, 79, 68, 90, 104, 108, 113, 115, 76, 50, 81, 113, 101, 48, 50, 90,
                    90, 43, 119, 61, 10}, 67))) {
                sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
                if (StringDecrypt.decrypt2(new byte[]{}, 253).compareTo(sdkVersion) > 0) {
                    fallbackSdkInfo = StringDecrypt.decrypt2(new byte[]{}, 79);
                }
            } else {
                // No known SDK class was found, so sdkVersion stays null and the log line below
                // prints it as "null".
                fallbackSdkInfo = StringDecoder.decodeBytes(new byte[]{
                        -115, 36, -103, 113, -56, 71, -78, -115, 31, -107, 41, 21, -72, 119,
                        -80, -64, -55, -39, -99, 100, 0, -13, -67, -4, 57, 5, -17}, 109);
            }
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{
                            120, 113, 80, 84, 114, 99, 121, 100, 52, 81, 108, 66, 83, 66, 110, 114,
                            120, 118, 55, 74, 75, 115, 77, 51, 10}, 18),
                StringDecrypt.decrypt2(new byte[]{
                        57, 89, 88, 105, 103, 101, 105, 121, 48, 120, 120, 88, 71, 49, 43, 106,
                        109, 97, 67, 114, 85, 55, 48, 102, 110, 81, 61, 61, 10}, 245) + sdkVersion);
        } catch (Throwable th) {
            // Catches any Throwable, including linkage errors from Class.forName and failures
            // inside the SDK calls, so detection never breaks its caller.
            DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 205),
                    StringDecrypt.decrypt2(new byte[]{}, 190), th);
        }
    }

    public static boolean isClassAvailable(String className) {
        // Null or empty names return false without attempting a class lookup.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            // forName also initializes the class. Only ClassNotFoundException is handled here;
            // other errors propagate to the caller's catch.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    public static void loadHeaderVersion() {
        JSONObject header = AppLog.getHeader();
        // With no header yet, primarySdkInfo keeps whatever value it already has.
        if (header != null) {
            try {
                // getString throws JSONException when the key is missing; the catch below logs it
                // and leaves primarySdkInfo unchanged.
                String version = header.getString(StringDecoder.decodeBytes(new byte[]{}, 30));
                // The version is compared as a plain string, the same way as in detectSdkVersions.
                if (StringDecrypt.decrypt2(new byte[]{}, 146).compareTo(version) > 0) {
                    primarySdkInfo = StringDecrypt.decrypt2(new byte[]{}, 127);
                }
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{
                                77, 70, 85, 108, 87, 122, 112, 114, 70, 47, 43, 51, 118, 117, 56, 100,
                                77, 65, 103, 47, 51, 68, 88, 66, 10}, 139),
                        StringDecoder.decodeBytes(new byte[]{}, 38) + version);
            } catch (Throwable th) {
                DebugLog.error(StringDecrypt.decrypt2(new byte[]{}, 249),
                        StringDecoder.decodeBytes(new byte[]{}, 43), th);
            }
        }
    }

    public static void reportSdkInfoOnce() {
        reportSdkInfo();
    }
}
