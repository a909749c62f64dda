/*
 * Process-wide singleton holding the host Application; SdkConfigAdapter reads it through INSTANCE
 * to work out the current process name.
 */
package sdk.facade;

import android.app.Application;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

public class SdkFacade {

    public static final SdkFacade INSTANCE = new SdkFacade();

    /**
     * Public field with no setter here; getApplication returns whatever was last assigned, or null
     * until then.
     */
    public Application application;

    public Application getApplication() {
        return application;
    }

    public void setToken(String token) {

    }

    public void setDebugMode(boolean debug) {

    }

    public void setSessionKey(String sessionKey) {

    }

    public void setLoginService(AbsLoginService loginService) {

    }

    public void setUserId(String userId) {

    }

    public void setUserName(String userName) {

    }
}
