/*
 * Builds one provider description and registers it with the shared provider manager. The lazily
 * created singleton exposes register(), which creates an anonymous ProviderSpec and passes it on.
 * Most of its answers are fixed: no permissions, enabled, not supported and priority 2918.
 * Required status and type are read from SdkConfig and AppInfo each time they are asked for.
 */
package app.cache.util;

import android.content.Context;

import app.provider.api.ProviderSpec;
import app.sdk.init.AppContextHolder;
import app.sdk.cache.core.common.init.SdkConfig;
import app.provider.registry.ProviderManager;
import app.text.decrypt.StringDecrypt;

public class AppInfoProvider {

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile AppInfoProvider instance;

    public static AppInfoProvider getInstance() {
        if (instance == null) {
            synchronized (AppInfoProvider.class) {
                if (instance == null) {
                    instance = new AppInfoProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates a new spec object and registers it again.
     */
    public void register() {

        ProviderSpec providerSpec = new ProviderSpec() {

            @Override
            public String[] getPermissions() {
                return new String[0];
            }

            @Override
            public String getName() {
                return StringDecrypt.decrypt(new byte[]{}, 198);
            }

            @Override
            public Context getContext() {
                return AppContextHolder.getAppContext();
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public boolean isRequired() {
                // This is read on every call, so later changes to SdkConfig.required are seen by
                // whoever queries the spec.
                return SdkConfig.required;
            }

            @Override
            public int getPriority() {
                return 2918;
            }

            @Override
            public String getType() {
                return AppInfo.getDid();
            }
        };

        ProviderManager.getInstance().register(providerSpec);
    }
}
