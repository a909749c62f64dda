package app.config7;

import android.content.Context;
import android.content.SharedPreferences;

import app.profile.model.LinkedRecord;
import app.profile.model.ProfileGroup;
import app.sdk.init.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content module's app config store that {@link AppConfig2} reads: the values of the config that the update check
 * fetched, kept in the app's preferences, each read by its name with its default until a config arrives.
 */
public class AppConfig {
    public static final String PREFS_NAME = "app_config7";

    public JSONObject values = new JSONObject();
    public long localVersionCode;
    public boolean hasUpdate;
    public LinkedRecord update;

    public AppConfig() {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        try {
            values = new JSONObject(prefs.getString("values", "{}"));
        } catch (JSONException e) {
            values = new JSONObject();
        }
        localVersionCode = prefs.getLong("localVersionCode", 0L);
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("values", values.toString()).putLong("localVersionCode", localVersionCode).apply();
        }
    }

    private void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException ignored) {
        }
        save();
    }

    public long getLocalVersionCode() {
        return localVersionCode;
    }

    /** Keeps a newer config: its values (the answer's data, or the answer itself) and its version. */
    public void saveUpdate(boolean hasUpdate, JSONObject json, LinkedRecord update) {
        this.hasUpdate = hasUpdate;
        this.update = update;
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            values = data != null ? data : json;
        }
        localVersionCode = update.getSerial();
        save();
    }

    public void resetStore() {
        values = new JSONObject();
        localVersionCode = 0L;
        hasUpdate = false;
        update = null;
        save();
    }

    /** The attributes of the config's profile group whose type is [key]. */
    public List<ProfileGroup.Attribute> getAttributesByKey(String key) {
        List<ProfileGroup.Attribute> found = new ArrayList<>();
        ProfileGroup group = update == null ? null : update.getFooter();
        if (group == null || group.attributes == null) return found;
        for (ProfileGroup.Attribute attribute : group.attributes) {
            if (attribute != null && key != null && key.equals(attribute.type)) found.add(attribute);
        }
        return found;
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        JSONArray array = values.optJSONArray("tags");
        for (int i = 0; array != null && i < array.length(); i++) tags.add(array.optString(i));
        return tags;
    }

    public int getVersionCode() { return values.optInt("versionCode", 0); }
    public void setVersionCode(int value) { put("versionCode", value); }
    public int getCacheSize() { return values.optInt("cacheSize", 0); }
    public int isAutoRefresh() { return values.optInt("autoRefresh", 0); }
    public int getRefreshInterval() { return values.optInt("refreshInterval", 0); }
    public int getMaxRetry() { return values.optInt("maxRetry", 0); }
    public int getTimeout() { return values.optInt("timeout", 0); }
    public int getPageSize() { return values.optInt("pageSize", 0); }
    public int getBatchSize() { return values.optInt("batchSize", 0); }
    public int getLoadDelay() { return values.optInt("loadDelay", 0); }
    public String getUserAgent() { return values.optString("userAgent", ""); }
    public int getPreviousVersion() { return values.optInt("previousVersion", 0); }
    public int getMinVersion() { return values.optInt("minVersion", 0); }
    public int getMaxVersion() { return values.optInt("maxVersion", 0); }
    public int getDisplayCount() { return values.optInt("displayCount", 0); }
    public int getRefreshRate() { return values.optInt("refreshRate", 0); }
    public int getMaxItems() { return values.optInt("maxItems", 0); }
    public String getServerUrl() { return values.optString("serverUrl", ""); }
    public int getCacheTtl() { return values.optInt("cacheTtl", 0); }
    public int isDebugMode() { return values.optInt("debugMode", 0); }
    public int getLayoutType() { return values.optInt("layoutType", 0); }
    public int getPriority() { return values.optInt("priority", 0); }
    public int isPrefetch() { return values.optInt("prefetch", 0); }
    public int isTracking() { return values.optInt("tracking", 0); }
    public int getFetchLimit() { return values.optInt("fetchLimit", 0); }
    public int getSplashDuration() { return values.optInt("splashDuration", 0); }
    public int getRetryDelay() { return values.optInt("retryDelay", 0); }
    public int isCompact() { return values.optInt("compact", 0); }
    public String getConfigUrl() { return values.optString("configUrl", ""); }
    public String getAppId() { return values.optString("appId", ""); }
    public int isFirstLaunch() { return values.optInt("firstLaunch", 0); }
    public int isMuted() { return values.optInt("muted", 0); }
    public int getFrameRate() { return values.optInt("frameRate", 0); }
    public int isNightMode() { return values.optInt("nightMode", 0); }
    public int getColorScheme() { return values.optInt("colorScheme", 0); }
    public String getTheme() { return values.optString("theme", ""); }
    public int getFontSize() { return values.optInt("fontSize", 0); }
    public void setCachePath(String value) { put("cachePath", value); }
    public int isOfflineFirst() { return values.optInt("offlineFirst", 0); }
    public void setMaxAge(int value) { put("maxAge", value); }
    public int isVisible() { return values.optInt("visible", 0); }
    public int getCacheMode() { return values.optInt("cacheMode", 0); }
    public int getAdSlot() { return values.optInt("adSlot", 0); }
    public int getSplitMode() { return values.optInt("splitMode", 0); }
    public String getLocale() { return values.optString("locale", ""); }
    public int getMaxWidth() { return values.optInt("maxWidth", 0); }
    public String getRegion() { return values.optString("region", ""); }
    public void setThreshold(int value) { put("threshold", value); }
    public int getBannerHeight() { return values.optInt("bannerHeight", 0); }
    public int getBannerWidth() { return values.optInt("bannerWidth", 0); }
    public int getLoadTimeout() { return values.optInt("loadTimeout", 0); }
    public int isEnabled() { return values.optInt("enabled", 0); }
    public int getUserLevel() { return values.optInt("userLevel", 0); }
    public long getLastUpdate() { return values.optLong("lastUpdate", 0L); }
    public int getMaxAttempts() { return values.optInt("maxAttempts", 0); }
    public int getMinSdk() { return values.optInt("minSdk", 0); }
    public int getSampleRate() { return values.optInt("sampleRate", 0); }
    public int getIndex() { return values.optInt("index", 0); }
    public int getCount() { return values.optInt("count", 0); }
    public int isAutoPlay() { return values.optInt("autoPlay", 0); }
    public int getCacheDuration() { return values.optInt("cacheDuration", 0); }
    public int getPageCount() { return values.optInt("pageCount", 0); }
    public String getPackageName() { return values.optString("packageName", ""); }
    public int getBuildNumber() { return values.optInt("buildNumber", 0); }
    public int getConnTimeout() { return values.optInt("connTimeout", 0); }
    public int getReadTimeout() { return values.optInt("readTimeout", 0); }
    public void setLastVersion(int value) { put("lastVersion", value); }
    public int isForceUpdate() { return values.optInt("forceUpdate", 0); }
    public double getRatio() { return values.optDouble("ratio", 0d); }
    public int getTimeoutMillis() { return values.optInt("timeoutMillis", 0); }
    public int isSilent() { return values.optInt("silent", 0); }
    public int getRetryLimit() { return values.optInt("retryLimit", 0); }
    public int isPreloaded() { return values.optInt("preloaded", 0); }
    public String getApiKey() { return values.optString("apiKey", ""); }
    public int isReady() { return values.optInt("ready", 0); }
    public int getSlotCount() { return values.optInt("slotCount", 0); }
    public String getCountry() { return values.optString("country", ""); }
    public int getDisplayLevel() { return values.optInt("displayLevel", 0); }
    public int getClickLimit() { return values.optInt("clickLimit", 0); }
    public int getImpressionLimit() { return values.optInt("impressionLimit", 0); }
    public int getRotateInterval() { return values.optInt("rotateInterval", 0); }
    public int getAnimDuration() { return values.optInt("animDuration", 0); }
    public String getConfigString() { return values.optString("configString", ""); }
    public int isLocked() { return values.optInt("locked", 0); }
    public int isRewardEnabled() { return values.optInt("rewardEnabled", 0); }
    public String getDeviceId() { return values.optString("deviceId", ""); }
    public int getLayoutId() { return values.optInt("layoutId", 0); }
    public int hasTags() { return values.optInt("tags", 0); }
    public int getFrameCount() { return values.optInt("frameCount", 0); }
    public int isAllowed() { return values.optInt("allowed", 0); }
    public int isAutoClose() { return values.optInt("autoClose", 0); }
    public String getTitle() { return values.optString("title", ""); }
    public int isLoaded() { return values.optInt("loaded", 0); }
    public int isTesting() { return values.optInt("testing", 0); }
    public String getSubtitle() { return values.optString("subtitle", ""); }
    public int getMaxLength() { return values.optInt("maxLength", 0); }
    public String getFormat() { return values.optString("format", ""); }
    public int getBufferSize() { return values.optInt("bufferSize", 0); }
    public int getBufferCount() { return values.optInt("bufferCount", 0); }
    public int isVideoAdEnabled() { return values.optInt("videoAdEnabled", 0); }
    public int isAvatarClickable() { return values.optInt("avatarClickable", 0); }
    public int isVideoPreloadEnabled() { return values.optInt("videoPreloadEnabled", 0); }
    public int isTallScreenAdapt() { return values.optInt("tallScreenAdapt", 0); }
    public int isRunAllowed() { return values.optInt("runAllowed", 0); }
    public int isRotateEnabled() { return values.optInt("rotateEnabled", 0); }
    public int isOverlayEnabled() { return values.optInt("overlayEnabled", 0); }
    public int isOverLayerEnabled() { return values.optInt("overLayerEnabled", 0); }
    public int isNewsFilterEnabled() { return values.optInt("newsFilterEnabled", 0); }
    public int isFlagAllowed() { return values.optInt("flagAllowed", 0); }
    public int isBlocked() { return values.optInt("blocked", 0); }
    public int diskCacheLimit() { return values.optInt("diskCacheLimit", 0); }
    public int getTabStyle() { return values.optInt("tabStyle", 0); }
    public int getSessionCount() { return values.optInt("sessionCount", 0); }
    public int getFirstAdIndex() { return values.optInt("firstAdIndex", 0); }
    public int getSecondAdIndex() { return values.optInt("secondAdIndex", 0); }
    public int getAdInterval() { return values.optInt("adInterval", 0); }
    public int getCardFirstAdIndex() { return values.optInt("cardFirstAdIndex", 0); }
    public int getCardSecondAdIndex() { return values.optInt("cardSecondAdIndex", 0); }
    public int getCardAdInterval() { return values.optInt("cardAdInterval", 0); }
    public int getOverlayMode() { return values.optInt("overlayMode", 0); }
    public int getOverlayDelay() { return values.optInt("overlayDelay", 0); }
    public int getOverLayerMode() { return values.optInt("overLayerMode", 0); }
    public int getOverLayerDelay() { return values.optInt("overLayerDelay", 0); }
    public int getFeedMode() { return values.optInt("feedMode", 0); }
    public String getToastTextColor() { return values.optString("toastTextColor", "#FFFFFF"); }
    public String getToastBgColor() { return values.optString("toastBgColor", "#CC333333"); }
    public String getErrorToastTextColor() { return values.optString("errorToastTextColor", "#FFFFFF"); }
    public String getErrorToastBgColor() { return values.optString("errorToastBgColor", "#CCD32F2F"); }
    public String getErrorTextColor() { return values.optString("errorTextColor", "#FFFFFF"); }
    public String getErrorBgColor() { return values.optString("errorBgColor", "#CCD32F2F"); }
    public String getIndicatorColor() { return values.optString("indicatorColor", "#FF5722"); }
    public String apiKeyName() { return values.optString("apiKeyName", ""); }
    public String getData() { return values.optString("data", ""); }
    public void setCacheLimit(int value) { put("cacheLimit", value); }
}
