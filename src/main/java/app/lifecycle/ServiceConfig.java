package app.lifecycle;

import android.content.Context;

import app.core.binding.AppLifecycleCallback;
import app.route.provider.ModuleService;
import app.device.util.DailyQuota;
import app.reflect.FeatureCheck;

import com.dradenor.ui.ViewCacheActivity;
import com.app.splash.SplashActivity2;

public final class ServiceConfig implements ModuleService {
    @Override
    public void init(Context context) {
        Context market = context != null ? context.getApplicationContext() : null;
        if (market == null) {
            return;
        }
        DailyQuota.instance.init(market);
    }

    @Override
    public void setDebugMode(boolean debug) {
        DailyQuota.instance.setActive(debug);
    }

    @Override
    public boolean isLogEnabled() {
        return DailyQuota.instance.getActive();
    }

    @Override
    public void setRetryCount(int paths) {
    }

    @Override
    public void setEnabled(boolean enabled) {}

    @Override
    public AppLifecycleCallback getConfig() {
        return DailyQuota.instance.getCounterStore();
    }

    @Override
    public Class<?> getDefaultClass() {
        return FeatureCheck.isSupported() ? ViewCacheActivity.class : SplashActivity2.class;
    }

    @Override
    public Class<?> getFallbackClass() {
        return FeatureCheck.isSupported() ? ViewCacheActivity.class : SplashActivity2.class;
    }

    @Override
    public Class<?> getBridgeClass() {
        return FeatureCheck.isSupported() ? ViewCacheActivity.class : SplashActivity2.class;
    }
}
