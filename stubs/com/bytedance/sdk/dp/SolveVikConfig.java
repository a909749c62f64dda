/*
 * The builder fills one config created with it, and build() returns that same object, so builder
 * calls after build() still change it. Fields without a builder method or setter, such as oldUUID,
 * imageCacheSize, preloadDraw and the privacy, toast and live settings, keep false, 0 or null;
 * needInitAppLog starts true.
 */
package com.bytedance.sdk.dp;

import android.app.Application;

/** Stand-in for the content SDK's start-up settings: plain values set through the builder and read at start. */
public final class SolveVikConfig {
    private boolean debug;
    private boolean needInitAppLog = true;
    private boolean preloadDraw;
    private String partner;
    private String secureKey;
    private String appId;
    private String oldPartner;
    private String oldUUID;
    private String contentUUID;
    private int imageCacheSize;
    private InitListener initListener;
    private IDPPrivacyController privacyController;
    private IDPToastController toastController;
    private LuckConfig luckConfig;
    private LiveConfig liveConfig;

    public boolean isDebug() { return debug; }
    public boolean isNeedInitAppLog() { return needInitAppLog; }
    public boolean isPreloadDraw() { return preloadDraw; }
    public String getPartner() { return partner; }
    public void setPartner(String partner) { this.partner = partner; }
    public String getSecureKey() { return secureKey; }
    public void setSecureKey(String secureKey) { this.secureKey = secureKey; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getOldPartner() { return oldPartner; }
    public String getOldUUID() { return oldUUID; }
    public String getContentUUID() { return contentUUID; }
    public int getImageCacheSize() { return imageCacheSize; }
    public InitListener getInitListener() { return initListener; }
    public IDPPrivacyController getPrivacyController() { return privacyController; }
    public IDPToastController getToastController() { return toastController; }
    public LuckConfig getLuckConfig() { return luckConfig; }
    public LiveConfig getLiveConfig() { return liveConfig; }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static class LuckConfig {
        public boolean mEnableLuck;
        public Application mApplication;
        public String mLuckKey;
        public String mLicenseStr;
        public String mAdCodeIdBox;
        public String mAdCodeIdMoney;
        public String mAdCodeIdSignIn;
        public Object mLoginCallback;
    }

    public static class LiveConfig {
    }

    public static final class Builder {
        private final SolveVikConfig config = new SolveVikConfig();

        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder needInitAppLog(boolean need) { config.needInitAppLog = need; return this; }
        public Builder partner(String partner) { config.partner = partner; return this; }
        public Builder secureKey(String secureKey) { config.secureKey = secureKey; return this; }
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder luckConfig(LuckConfig luckConfig) { config.luckConfig = luckConfig; return this; }
        public Builder initListener(InitListener listener) { config.initListener = listener; return this; }
        public SolveVikConfig build() { return config; }
    }
}
