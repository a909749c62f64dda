package app.sdk;

import app.config7.AppConfig2;
import app.trace.dispatch.TraceDispatcher;

/** Hears that the update check kept a newer app config and tells the trace bus, with the config's version. */
public class AdSdkHelper {
    private static final AdSdkHelper INSTANCE = new AdSdkHelper();

    public static AdSdkHelper getInstance() {
        return INSTANCE;
    }

    public void onUpdateChecked() {
        TraceDispatcher.getInstance().post(new BaseFragment(AppConfig2.getInstance().getVersionCode()));
    }
}
