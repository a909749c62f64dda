/*
 * Exposes one shared configuration object that forwards each query to an AppConfig store, turning
 * many of the store's integer flags into booleans and filtering some writes. getInstance lazily
 * builds the single instance. Its constructor creates the store and an UpdateChecker bound to that
 * same store, so values the checker saves are read back through these getters. Most methods pass
 * straight through. The ones with extra behaviour are resetStore and checkForUpdate, which trigger
 * an update check; setMaxAge and setThreshold, which drop negative values; setLastVersion, which
 * also posts an event; and getTimeoutMillis, which scales the stored value by 1000.
 */
package app.config7;

import app.profile.model.ProfileGroup;
import app.trace.dispatch.TraceDispatcher;
import app.sdk.BaseFragment;

import java.util.List;

public class AppConfig2 {

    /**
     * Written only inside the synchronized block of getInstance; volatile lets the unsynchronized
     * first null check see a fully built instance created by another thread.
     */
    public static volatile AppConfig2 INSTANCE;
    /**
     * Backing store that every getter and setter below reads from or writes to; it is the same
     * object handed to updateChecker.
     */
    public AppConfig store;
    /**
     * Shares store with this class, so an update the checker saves is visible through the getters
     * here.
     */
    public UpdateChecker updateChecker;

    /**
     * The store must exist before the checker is built, because the checker keeps the reference
     * passed to it here.
     */
    public AppConfig2() {
        store = new AppConfig();
        updateChecker = new UpdateChecker(store);
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static AppConfig2 getInstance() {
        if (INSTANCE == null) {
            synchronized (AppConfig2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfig2();
                }
            }
        }
        return INSTANCE;
    }

    public int getCacheSize() {
        return store.getCacheSize();
    }

    public boolean isAutoRefresh() {
        // Store flags are ints, and here only 1 means true, so 0, 2 or any other value reads as
        // false. Most boolean getters below use the same rule; the exceptions are noted where they
        // occur.
        return store.isAutoRefresh() == 1;
    }

    public int getRefreshInterval() {
        return store.getRefreshInterval();
    }

    public int getMaxRetry() {
        return store.getMaxRetry();
    }

    public int getTimeout() {
        return store.getTimeout();
    }

    public int getPageSize() {
        return store.getPageSize();
    }

    public int getBatchSize() {
        return store.getBatchSize();
    }

    public int getLoadDelay() {
        return store.getLoadDelay();
    }

    public String getUserAgent() {
        return store.getUserAgent();
    }

    public int getPreviousVersion() {
        return store.getPreviousVersion();
    }

    public int getMinVersion() {
        return store.getMinVersion();
    }

    public int getMaxVersion() {
        return store.getMaxVersion();
    }

    public List<ProfileGroup.Attribute> getAttributesByKey(String key) {
        return store.getAttributesByKey(key);
    }

    public int getDisplayCount() {
        return store.getDisplayCount();
    }

    public int getRefreshRate() {
        return store.getRefreshRate();
    }

    public int getMaxItems() {
        return store.getMaxItems();
    }

    public String getServerUrl() {
        return store.getServerUrl();
    }

    public int getCacheTtl() {
        return store.getCacheTtl();
    }

    public boolean isDebugMode() {
        return store.isDebugMode() == 1;
    }

    public int getLayoutType() {
        return store.getLayoutType();
    }

    public int getPriority() {
        return store.getPriority();
    }

    public boolean isPrefetch() {
        return store.isPrefetch() == 1;
    }

    public boolean isTracking() {
        return store.isTracking() == 1;
    }

    public int getFetchLimit() {
        return store.getFetchLimit();
    }

    public int getVersionCode() {
        return store.getVersionCode();
    }

    public int getSplashDuration() {
        return store.getSplashDuration();
    }

    public int getRetryDelay() {
        return store.getRetryDelay();
    }

    public boolean isCompact() {
        // Unlike most flags, this is true only when the stored value is 2, so a stored 1 yields
        // false.
        return store.isCompact() == 2;
    }

    public String getConfigUrl() {
        return store.getConfigUrl();
    }

    public String getAppId() {
        return store.getAppId();
    }

    public boolean isFirstLaunch() {
        // Inverted rule: a stored 0 gives true, and any non-zero value gives false.
        return store.isFirstLaunch() == 0;
    }

    public boolean isMuted() {
        return store.isMuted() == 1;
    }

    public int getFrameRate() {
        return store.getFrameRate();
    }

    public boolean isNightMode() {
        // Like isCompact, this is true only for a stored 2.
        return store.isNightMode() == 2;
    }

    public int getColorScheme() {
        return store.getColorScheme();
    }

    public String getTheme() {
        return store.getTheme();
    }

    public int getFontSize() {
        return store.getFontSize();
    }

    public void setCachePath(String path) {
        store.setCachePath(path);
    }

    public boolean isOfflineFirst() {
        return store.isOfflineFirst() == 1;
    }

    /**
     * Negative values are dropped without error and the stored max age stays as it was, while 0 is
     * accepted. For example, -5 changes nothing and 30 is stored.
     */
    public void setMaxAge(int value) {
        if (value > -1) {
            store.setMaxAge(value);
        }
    }

    public boolean isVisible() {
        return store.isVisible() == 1;
    }

    public int getCacheMode() {
        return store.getCacheMode();
    }

    public int getAdSlot() {
        return store.getAdSlot();
    }

    public int getSplitMode() {
        return store.getSplitMode();
    }

    public String getLocale() {
        return store.getLocale();
    }

    public int getMaxWidth() {
        return store.getMaxWidth();
    }

    /**
     * The store is reset first and the update check runs afterwards, so the check compares against
     * the reset data. The checker may still skip the request if one is already running or the last
     * one was too recent.
     */
    public void resetStore() {
        store.resetStore();
        updateChecker.check();
    }

    public String getRegion() {
        return store.getRegion();
    }

    /**
     * Same guard as setMaxAge: values below 0 are ignored and 0 or more is stored.
     */
    public void setThreshold(int value) {
        if (value > -1) {
            store.setThreshold(value);
        }
    }

    public int getBannerHeight() {
        return store.getBannerHeight();
    }

    public int getBannerWidth() {
        return store.getBannerWidth();
    }

    public int getLoadTimeout() {
        return store.getLoadTimeout();
    }

    public boolean isEnabled() {
        return store.isEnabled() == 1;
    }

    public int getUserLevel() {
        return store.getUserLevel();
    }

    public long getLastUpdate() {
        return store.getLastUpdate();
    }

    public int getMaxAttempts() {
        return store.getMaxAttempts();
    }

    public int getMinSdk() {
        return store.getMinSdk();
    }

    public int getSampleRate() {
        return store.getSampleRate();
    }

    public int getIndex() {
        return store.getIndex();
    }

    public int getCount() {
        return store.getCount();
    }

    public boolean isAutoPlay() {
        return store.isAutoPlay() == 1;
    }

    public int getCacheDuration() {
        return store.getCacheDuration();
    }

    public int getPageCount() {
        return store.getPageCount();
    }

    public String getPackageName() {
        return store.getPackageName();
    }

    public int getBuildNumber() {
        return store.getBuildNumber();
    }

    /**
     * The null check means a call with no checker set does nothing.
     */
    public void checkForUpdate() {
        if (updateChecker != null) {
            updateChecker.check();
        }
    }

    public int getConnTimeout() {
        return store.getConnTimeout();
    }

    public int getReadTimeout() {
        return store.getReadTimeout();
    }

    /**
     * The value is stored and then posted as a BaseFragment through TraceDispatcher's shared
     * instance, so the store already holds the new value when the event goes out.
     */
    public void setLastVersion(int value) {
        store.setLastVersion(value);
        TraceDispatcher.getInstance().post(new BaseFragment(value));
    }

    public boolean isForceUpdate() {
        return store.isForceUpdate() == 1;
    }

    public double getRatio() {
        return store.getRatio();
    }

    public int getTimeoutMillis() {
        // Multiplies the stored value by 1000, so 15 becomes 15000. Int arithmetic wraps for
        // stored values above 2147483.
        return store.getTimeoutMillis() * 1000;
    }

    public boolean isSilent() {
        return store.isSilent() == 1;
    }

    public int getRetryLimit() {
        return store.getRetryLimit();
    }

    public boolean isPreloaded() {
        return store.isPreloaded() == 1;
    }

    public String getApiKey() {
        return store.getApiKey();
    }

    public boolean isReady() {
        return store.isReady() == 1;
    }

    public int getSlotCount() {
        return store.getSlotCount();
    }

    public List<String> getTags() {
        return store.getTags();
    }

    public String getCountry() {
        return store.getCountry();
    }

    public int getDisplayLevel() {
        return store.getDisplayLevel();
    }

    public int getClickLimit() {
        return store.getClickLimit();
    }

    public int getImpressionLimit() {
        return store.getImpressionLimit();
    }

    public int getRotateInterval() {
        return store.getRotateInterval();
    }

    public int getAnimDuration() {
        return store.getAnimDuration();
    }

    public String getConfigString() {
        return store.getConfigString();
    }

    public boolean isLocked() {
        return store.isLocked() == 1;
    }

    public boolean isRewardEnabled() {
        return store.isRewardEnabled() == 1;
    }

    public String getDeviceId() {
        return store.getDeviceId();
    }

    public int getLayoutId() {
        return store.getLayoutId();
    }

    public boolean hasTags() {
        // Any non-zero stored value counts as true here, including negatives and 2, unlike the
        // flags that require exactly 1.
        return store.hasTags() != 0;
    }

    public int getFrameCount() {
        return store.getFrameCount();
    }

    public boolean isAllowed() {
        return store.isAllowed() == 1;
    }

    public boolean isAutoClose() {
        return store.isAutoClose() == 1;
    }

    public String getTitle() {
        return store.getTitle();
    }

    public boolean isLoaded() {
        return store.isLoaded() == 1;
    }

    public boolean isTesting() {
        return store.isTesting() == 1;
    }

    public String getSubtitle() {
        return store.getSubtitle();
    }

    public int getMaxLength() {
        return store.getMaxLength();
    }

    public String getFormat() {
        return store.getFormat();
    }

    public void setVersionCode(int value) {
        // Writes straight through with no range check, unlike setMaxAge and setThreshold.
        store.setVersionCode(value);
    }

    public int getBufferSize() {
        return store.getBufferSize();
    }

    public int getBufferCount() {
        return store.getBufferCount();
    }

    public boolean isVideoAdEnabled() {
        return store.isVideoAdEnabled() == 1;
    }

    public boolean isAvatarClickable() {
        return store.isAvatarClickable() == 1;
    }

    public boolean isVideoPreloadEnabled() {
        return store.isVideoPreloadEnabled() == 1;
    }

    public boolean isTallScreenAdapt() {
        return store.isTallScreenAdapt() == 1;
    }

    public boolean isRunAllowed() {
        return store.isRunAllowed() == 1;
    }

    public boolean isRotateEnabled() {
        return store.isRotateEnabled() == 1;
    }

    public boolean isOverlayEnabled() {
        return store.isOverlayEnabled() == 1;
    }

    public boolean isOverLayerEnabled() {
        return store.isOverLayerEnabled() == 1;
    }

    public boolean isNewsFilterEnabled() {
        return store.isNewsFilterEnabled() == 1;
    }

    public boolean isFlagAllowed() {
        return store.isFlagAllowed() == 1;
    }

    public boolean isBlocked() {
        return store.isBlocked() == 1;
    }

    public boolean diskCacheLimit() {
        return store.diskCacheLimit() == 1;
    }

    public int getTabStyle() {
        return store.getTabStyle();
    }

    public int getSessionCount() {
        return store.getSessionCount();
    }

    public int getFirstAdIndex() {
        return store.getFirstAdIndex();
    }

    public int getSecondAdIndex() {
        return store.getSecondAdIndex();
    }

    public int getAdInterval() {
        return store.getAdInterval();
    }

    public int getCardFirstAdIndex() {
        return store.getCardFirstAdIndex();
    }

    public int getCardSecondAdIndex() {
        return store.getCardSecondAdIndex();
    }

    public int getCardAdInterval() {
        return store.getCardAdInterval();
    }

    public int getOverlayMode() {
        return store.getOverlayMode();
    }

    public int getOverlayDelay() {
        return store.getOverlayDelay();
    }

    public int getOverLayerMode() {
        return store.getOverLayerMode();
    }

    public int getOverLayerDelay() {
        return store.getOverLayerDelay();
    }

    public int getFeedMode() {
        return store.getFeedMode();
    }

    public String getToastTextColor() {
        return store.getToastTextColor();
    }

    public String getToastBgColor() {
        return store.getToastBgColor();
    }

    public String getErrorToastTextColor() {
        return store.getErrorToastTextColor();
    }

    public String getErrorToastBgColor() {
        return store.getErrorToastBgColor();
    }

    public String getErrorTextColor() {
        return store.getErrorTextColor();
    }

    public String getErrorBgColor() {
        return store.getErrorBgColor();
    }

    public String getIndicatorColor() {
        return store.getIndicatorColor();
    }

    public String apiKeyName() {
        return store.apiKeyName();
    }

    public String getData() {
        return store.getData();
    }

    public void setCacheLimit(int value) {
        // Also unfiltered: a negative limit reaches the store as given.
        store.setCacheLimit(value);
    }
}
