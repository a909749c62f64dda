package app.download.model;

/**
 * The device and app information that the session hands to the SDKs ({@code SessionManager.userInfo}). A source
 * gives the first group; the others are the same values under the names that their callers use, or values that
 * a source may leave unset (empty).
 */
public interface DeviceInfoApi {
    String getDeviceId();
    String getOaid();
    String getUserAgent();
    String getAppChannel();
    String getPackageName();
    String getAppVersion();
    String getVersion();
    String getAppKey();
    String getBuildId();
    String getAppName();
    String getCachedDeviceId();
    String getAppSecret();
    String getNetworkType();
    String getBrand();
    String getManufacturer();
    String getDeviceModel();
    String getOsVersion();

    default String getChannel() { return getAppChannel(); }
    default String channel() { return getChannel(); }
    default String appKey() { return getAppKey(); }
    default String appSecret() { return getAppSecret(); }
    default String getModel() { return getDeviceModel(); }

    default String getAccountName() { return ""; }
    default String userId() { return ""; }
    default String deviceToken() { return ""; }
    default String getDataIndex() { return ""; }
    default String getSdkVersion() { return ""; }
    default String getLocale() { return ""; }
    default String getOption2() { return ""; }
    default String getOption3() { return ""; }
    default String getOption6() { return ""; }
    default String getOption7() { return ""; }
    default String getOption10() { return ""; }
    default String getOption11() { return ""; }
}
