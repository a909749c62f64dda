/*
 * Declares the app-wide service contract for app and device metadata, the signed-in user's details
 * and token, and screens for login, settings and privacy. Login state is a MutableLiveData, so
 * holders can both observe it and post changes. AppServiceHelper reads the token through any
 * implementation.
 */
package app.core.api;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface AppService {
    String getAppKey();
    String getSecret();
    String getChannel();
    String getBuildType();
    String getEnvironment();
    String getAppName();
    String getPackageName();
    int getVersionCode();
    String getAppVersion();
    String getLanguage();
    String getCountry();
    String getTimezone();
    String getDeviceId();
    String getOaid();
    String getBrand();
    String getAppId();
    String getSignature();
    String getRegion();

    String resolveKey(String keyId);

    void setMode(int mode);


    String getUserId();

    int getLoginType();

    String getUserName();
    String getPhone();
    String getAddress();
    String getAvatar();
    String getToken();

    void updateToken(String newToken);

    void refreshUser();


    void openLogin(Activity activity);
    void logout();
    void init(Context context);
    void openSettings(Activity activity);
    void openPrivacy(Activity activity);

    MutableLiveData<Boolean> getLoginLiveData();

    final class AppServiceHelper {
        /**
         * There is no null check, so a null service throws NullPointerException.
         */
        public static String tokenOf(AppService service) {
            return service.getToken();
        }
    }
}
