/*
 * Static settings, credentials, user data and callback controllers that other classes read and
 * write directly, such as enabled in AdListenerHolder.completeLogin. getPrivacyController does not
 * return null: with no controller assigned it falls back to a lazily created default.
 */
package app.sdk.init;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.SolveVikConfig;
import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.bytedance.sdk.dp.IDPToastController;

import app.profile.model.UserProfile;

public final class SdkConfig2 {
    /**
     * Read by AdListenerHolder.completeLogin; startReflectively runs only when this is true and
     * login succeeded.
     */
    public static boolean enabled;
    public static int logLevel;
    public static boolean debug;

    public static String appName;
    public static String region;
    public static String appVersion;
    public static String sdkVersion;
    public static String channel;
    public static String deviceId;
    public static String appId;
    public static String signKey;
    public static String sdkSecret;
    public static String appSecret;
    public static String appKeyName;
    public static String instance;
    public static String userId;
    public static String userToken;
    public static String clientIp;
    public static String batchSize;
    public static boolean preloadDraw;
    public static int imageCacheSize;
    public static String oldPartner, oldUuid, contentUuid;

    public static SolveVikConfig.InitListener initListener;
    public static DPUser user;
    public static UserProfile request;
    public static IDPPrivacyController privacyController;
    public static SolveVikConfig.LiveConfig liveConfig;
    public static IDPToastController toastController;
    public static SolveVikConfig.LuckConfig luckConfig;

    /**
     * Lets callers such as SdkUtils.isPrivacyAllowed query the controller without a null check.
     */
    @NonNull
    public static IDPPrivacyController getPrivacyController() {
        return privacyController != null ? privacyController : DefaultPrivacyController.getInstance();
    }

    /**
     * Adds no overrides, so it answers with IDPPrivacyController's own behaviour.
     */
    public static class DefaultPrivacyController extends IDPPrivacyController {
        public static DefaultPrivacyController instance;

        /**
         * Created on first use and reused afterwards.
         */
        public static DefaultPrivacyController getInstance() {
            if (instance == null) {
                instance = new DefaultPrivacyController();
            }
            return instance;
        }
    }
}
