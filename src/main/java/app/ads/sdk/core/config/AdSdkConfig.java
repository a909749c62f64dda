/*
 * Supplies the app's identity, device identifiers, region, Android context and a shared Gson
 * provider, with a nested helper for a static app-key lookup.
 */
package app.ads.sdk.core.config;

import android.content.Context;

import com.google.gson.Gson;

public interface AdSdkConfig {
    String getUserAgent();

    String getAppKey();

    String getAppId();

    String getAppName();

    String getSdkVersion();

    String getPid();

    String getChannel2();

    Context getContext();

    GsonProvider getGsonProvider();

    String getRegion();

    String getDeviceId();

    String getOaid();

    interface GsonProvider {
        Gson getGson();
    }

    final class AdConfigHelper {
        /**
         * Only forwards to config.getAppKey(), so a null config throws NullPointerException.
         */
        public static String getAppKey(AdSdkConfig config) {
            return config.getAppKey();
        }
    }
}
