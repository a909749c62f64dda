package app.cache.util;

import android.text.TextUtils;

import app.config7.AppConfig2;
import app.live.proxy.LuckManager;
import com.strings.codec.StringDecoder;

public class FeatureGate {

    public static boolean isAvailable(String first, String second) {
        AppConfig2 configManager = AppConfig2.getInstance();
        return configManager.diskCacheLimit()
                && !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second);
    }

    public static boolean isEnabled() {
        return AppConfig2.getInstance().isEnabled();
    }

    public static boolean isEnabledFor(int type) {
        return AppConfig2.getInstance().isEnabled();
    }

    public static boolean isFlagged(String value) {
        if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decodeBytes(new byte[]{}, 125))) {
            return AppConfig2.getInstance().isFlagAllowed();
        }
        return false;
    }

    public static boolean shouldRun(int type) {
        return type != 100
                && LuckManager.isStarted()
                && AppConfig2.getInstance().isRunAllowed();
    }

    public static boolean shouldRunNow(int type) {
        return isEnabledFor(type)
                && !AppConfig2.getInstance().isBlocked();
    }
}
