/*
 * Supplies device identifiers and device traits through static fields that are filled lazily and
 * shared by all callers. Phone identifiers and the Android ID are read from the system only when
 * the SdkConfig2 privacy controller allows it; otherwise the controller's own values are returned.
 * The device id and the alternate id are persisted in the StorageCleaner tertiary cache. getDid
 * falls back from AppLog to the Android ID, and then to a stored or freshly generated UUID.
 * Configuration and screen checks classify the device, and Build fields are cached on first read.
 */
package app.cache.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.sdk.init.StorageCleaner;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceInfo2 {
    public static String imei;
    public static String imsi;
    public static String androidId;
    /**
     * Set by the first getDid call, so AppLog is asked only once per process, even if its answer
     * was empty then.
     */
    public static boolean didChecked = false;
    /**
     * Read from the tertiary cache when the class loads, so StorageCleaner is touched as soon as
     * any member here is first used; null when nothing is stored.
     */
    public static String did = StorageCleaner.getTertiaryCache().getStringOr(StringDecoder.decodeBytes(new byte[]{}, 146), null);
    public static String alternateId = StorageCleaner.getTertiaryCache().getStringOr(StringDecrypt.decrypt2(new byte[]{}, 84), null);
    /**
     * Zero until getDeviceType stores a value; only the television result 3 is ever stored here.
     */
    public static int deviceType;

    @SuppressLint("MissingPermission")
    public static String getImsi2() {
        // When phone-state use is not allowed, the controller's value is returned and
        // TelephonyManager is never queried.
        if (!SdkConfig2.getPrivacyController().isCanUsePhoneState()) {
            return SdkConfig2.getPrivacyController().getImsi();
        }
        // One TelephonyManager lookup fills both imei and imsi, so an earlier getImei2 call may
        // already have set imsi. An empty result is retried on later calls.
        if (TextUtils.isEmpty(imsi)) {
            // Any failure, including a missing permission, is swallowed and leaves the fields
            // unchanged, so the method can return null.
            try {
                TelephonyManager tm =
                        (TelephonyManager) AppContextHolder.getAppContext().getSystemService(StringDecoder.decodeBytes(new byte[]{}, 183));
                if (tm != null) {
                    imei = tm.getDeviceId();
                    imsi = tm.getSubscriberId();
                }
            } catch (Throwable e) {
            }
        }
        return imsi;
    }

    public static boolean isSpecialModel() {
        // Compares the model with a fixed string; getModel fills the cached model on first use.
        return StringDecrypt.decrypt2(new byte[]{}, 119).equals(getModel());
    }

    public static boolean isCustomRom() {
        // Starts from a boolean resource looked up by name. getIdentifier returns 0 when the
        // resource is absent, so custom then stays false.
        Resources res = AppContextHolder.getAppContext().getResources();
        int id = res.getIdentifier(StringDecrypt.decrypt2(new byte[]{}, 16), StringDecoder.decodeBytes(new byte[]{}, 21), StringDecrypt.decrypt2(new byte[]{}, 245));
        boolean custom = false;
        if (id > 0) {
            custom = res.getBoolean(id);
        }

        try {
            // Read a system property through reflection; it can override the resource value
            Class<?> c = Class.forName(StringDecoder.decodeBytes(new byte[]{}, 14));
            Method method = c.getMethod(StringDecoder.decodeBytes(new byte[]{}, 198), String.class);
            String value = (String) method.invoke(c, StringDecoder.decodeBytes(new byte[]{}, 107));
            // A property equal to one fixed string forces false and one equal to another forces
            // true. Any other value, or a reflection failure, keeps the resource result.
            if (!StringDecrypt.decrypt2(new byte[]{}, 119).equals(value)) {
                if (StringDecoder.decodeBytes(new byte[]{}, 121).equals(value)) {
                    custom = true;
                }
            } else {
                custom = false;
            }
        } catch (Exception e) {
        }

        return custom;
    }

    @SuppressLint("MissingPermission")
    public static String getImei2() {
        // Same permission gate and same shared lookup as getImsi2; only the returned field
        // differs.
        if (!SdkConfig2.getPrivacyController().isCanUsePhoneState()) {
            return SdkConfig2.getPrivacyController().getImei();
        }
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager tm =
                        (TelephonyManager) AppContextHolder.getAppContext().getSystemService(StringDecrypt.decrypt2(new byte[]{}, 32));
                if (tm != null) {
                    imei = tm.getDeviceId();
                    imsi = tm.getSubscriberId();
                }
            } catch (Throwable e) {
            }
        }
        return imei;
    }

    public static String getAlternateId() {
        // Re-reads the cache while the field is empty, so a value stored after class load is
        // picked up; null becomes an empty string for callers.
        if (TextUtils.isEmpty(alternateId)) {
            alternateId = StorageCleaner.getTertiaryCache().getStringOr(StringDecoder.decodeBytes(new byte[]{}, 67), null);
        }
        if (alternateId == null) {
            return "";
        }
        return alternateId;
    }

    public static boolean isTablet() {
        // Devices below API 21 are always reported as false.
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }

        WindowManager wm = (WindowManager) AppContextHolder.getAppContext().getSystemService(StringDecrypt.decrypt2(new byte[]{}, 26));
        if (wm == null) return false;
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();

        display.getRealSize(realSize);
        final int width = realSize.x;
        final int height = realSize.y;

        // Orders the sides so the ratio is long over short in either orientation. For example,
        // 1080x2160 gives 2.0 and passes, while 1080x1920 gives about 1.78 and fails.
        float screenWidth = width < height ? (float) width : (float) height;
        float screenHeight = width >= height ? (float) width : (float) height;

        return screenHeight / screenWidth >= 1.97f;
    }

    public static void setAlternateId(String newId) {
        // Empty or unchanged ids are ignored, so the cache is written only on a real change,
        // asynchronously through apply.
        if (!TextUtils.isEmpty(newId) && !newId.equals(alternateId)) {
            alternateId = newId;
            StorageCleaner.getTertiaryCache().putString2(StringDecrypt.decrypt2(new byte[]{}, 57), alternateId);
        }
    }

    public static String getAndroidId2() {
        // When Android ID use is not allowed, the controller's value is returned instead.
        if (!SdkConfig2.getPrivacyController().isCanUseAndroidId()) {
            return SdkConfig2.getPrivacyController().getAndroidId();
        }
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId =
                        Settings.Secure.getString(AppContextHolder.getAppContext().getContentResolver(),
                                StringDecrypt.decrypt2(new byte[]{}, 203));
            } catch (Throwable e) {
            }
        }
        return androidId;
    }

    public static String getDid() {
        // Step one asks AppLog once; a non-empty id replaces the cached one and is persisted.
        if (!didChecked) {
            didChecked = true;
            String s = AppLog.getDid();
            if (!TextUtils.isEmpty(s)) {
                did = s;
                StorageCleaner.getTertiaryCache().putString2(StringDecoder.decodeBytes(new byte[]{}, 164), did);
            }
        }
        // Step two uses the Android ID with a fixed prefix prepended; this result is kept only in
        // the field and is not written to the cache.
        if (TextUtils.isEmpty(did)) {
            did = getAndroidId2();
            if (!TextUtils.isEmpty(did)) {
                did = StringDecrypt.decrypt2(new byte[]{}, 236) + did;
            }
        }
        // Step three reuses a UUID from the cache, or generates one and stores it under a key. A
        // second fixed prefix is then prepended, so the field holds the prefixed form while the
        // cache holds the bare UUID.
        if (TextUtils.isEmpty(did)) {
            did = StorageCleaner.getTertiaryCache().getStringOr(StringDecrypt.decrypt2(new byte[]{}, 110), null);
            if (TextUtils.isEmpty(did)) {
                did = UUID.randomUUID().toString();
                StorageCleaner.getTertiaryCache().putString2(StringDecoder.decodeBytes(new byte[]{}, 109), did);
            }
            if (!TextUtils.isEmpty(did)) {
                did = StringDecrypt.decrypt2(new byte[]{}, 129) + did;
            }
        }
        return did;
    }

    public static void setDid(String did) {
        // Empty or unchanged ids are ignored. Otherwise the field and the cache are updated, and
        // didChecked is left as it is.
        if (!TextUtils.isEmpty(did)) {
            if (!did.equals(DeviceInfo2.did)) {
                DeviceInfo2.did = did;
                StorageCleaner.getTertiaryCache().putString2(StringDecrypt.decrypt2(new byte[]{}, 190), did);
            }
        }
    }

    public static String getIid() {
        return AppLog.getIid();
    }

    public static boolean isLargeScreenLayout(Context context) {
        boolean isLarge;

        try {
            // Masks the size bits of screenLayout, so both large and xlarge count; any exception
            // yields false.
            isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ex) {
            isLarge = false;
        }

        return isLarge;
    }

    public static boolean isTelevision(Context context) {
        boolean isTV;

        try {
            // Masks the UI type bits of uiMode and matches only the television type; any exception
            // yields false.
            isTV = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) ==
                    Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable ex) {
            isTV = false;
        }

        return isTV;
    }

    public static int getDeviceType(Context context) {
        // Only the TV result is cached. Values 1 and 2 are returned without being stored, so on
        // non-TV devices both checks run again on every call.
        if (deviceType <= 0) {
            if (DeviceInfo2.isTelevision(context)) {
                deviceType = 3;
            } else {
                if (isLargeScreenLayout(context)) {
                    return 2;
                }
                return 1;
            }
        }

        return deviceType;
    }

    public static String getOsVersion() {
        // Build fields are constant, so these getters copy them into static fields on first use.
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        return brand;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String osVersion;
    public static String brand;
    public static String model;
}
