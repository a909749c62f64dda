/*
 * Holds the settings for one named request with a URL, together with a large set of flags, strings
 * and collaborators. Callers fill these in through the public fields or through the chaining with*
 * methods, and read them back through getters that return the stored values unchanged. The
 * constructor sets the defaults. An empty URL is only logged and does not stop construction.
 * getHttpClient chooses between an override client and a default one, and withImageQuality turns
 * an integer code into an Options instance. Nothing here validates, copies or synchronizes values.
 */
package app.event;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

import app.codec.ByteTransform;
import app.http.HttpClient;
import app.di.databinding.listed.Log2;
import app.text.decrypt.StringDecrypt;

import app.sdk.dispatch.DefaultHttpClient;
import app.sdk.dispatch.ImageCacheTtl;

import java.util.Map;

public class RequestBuilder {
    /**
     * Every field is public, so code can also set a field directly without going through a with*
     * method. A getter then returns whatever value was last assigned.
     */
    public DeviceInfo apiCallback;
    public AdContext dataIndex;
    public String GsonHolder;
    public int actionCallback;
    public ByteTransform retryBackoff;
    public String platformName;
    public String CircleCrop;
    public String position;
    public String host;
    public String clickCount;
    public boolean containerView;
    public String itemId;
    public boolean playerView;
    public String fallbackHost;
    public String cacheSize;
    public Marker index;
    public String musicLayout;
    public String EventReporter;
    public String Evaluator;
    public boolean apiBaseUrl;
    public String batchSize;
    public String apiSecretName;
    public String apiSignature;
    public String name;
    public String url;
    public Options imageQuality;
    public boolean cacheTtl;
    public boolean trackEnabled;
    public boolean cdnPath;
    public boolean EventRequest;
    public Checker cryptoUtils;
    public HttpClient JsonHelper;
    public boolean flushBatch;
    public HttpClient AdLogger;
    /**
     * getImageRequest returns this map itself, so callers share it and can change its contents.
     */
    public Map<String, Object> imageRequest;
    public Account isFirstShow;
    public boolean apiAuthUrl;
    public boolean apiHost;
    public boolean AdTemplateView;
    public boolean HeaderFiller;
    public boolean BannerBinding;
    public boolean likeButton;
    public boolean skipPreload;
    public boolean appVersionKey;
    public int flushRetries;
    public boolean apiKeyName;
    public boolean apiRegion;
    public boolean deviceIdKey;
    public boolean pageCount;
    public int AppInfo;
    public int diskCacheLimit;
    /**
     * Any field not set here keeps the Java default: false for booleans, 0 for ints and null for
     * references. For example, trackEnabled starts false, diskCacheLimit starts 0, and AdLogger
     * starts null.
     */
    public RequestBuilder(@NonNull String name, @NonNull String url) {
        this.AdTemplateView = true;
        this.appVersionKey = false;
        // A new builder therefore reports 0 from getFlushRetries until withFlushRetries is called.
        this.flushRetries = 0;
        // Each instance creates its own DefaultHttpClient. getHttpClient returns it only while
        // AdLogger is null.
        this.JsonHelper = new DefaultHttpClient();
        this.playerView = true;
        this.apiAuthUrl = false;
        this.apiHost = true;
        this.HeaderFiller = false;
        this.BannerBinding = true;
        this.apiKeyName = true;
        // Each new instance computes these two names again through the decoder. No setter exists
        // for them, so changing them means assigning the fields directly.
        this.apiSecretName = StringDecoder.decodeBytes(new byte[]{}, 228);
        this.apiSignature = StringDecoder.decodeBytes(new byte[]{}, 179);
        this.apiRegion = true;
        this.likeButton = true;
        this.skipPreload = false;
        this.cdnPath = true;
        this.containerView = true;
        this.pageCount = true;
        // These two assignments set the same null that the fields would get by default.
        this.cryptoUtils = null;
        this.fallbackHost = null;

        this.name = name;
        this.url = url;
        // TextUtils.isEmpty is true for both null and "", so either value logs a message.
        // Construction still finishes, and the empty or null url is stored as given.
        if (TextUtils.isEmpty(url)) {
            Log2.Logger2.logLegacyDebugInfo(StringDecrypt.decrypt(new byte[]{}, 57), StringDecrypt.decrypt(new byte[]{}, 10));
        }
    }

    public Checker getCryptoUtils() {
        return this.cryptoUtils;
    }

    public boolean isContainerView() {
        return this.containerView;
    }

    public String getHost() {
        return this.host;
    }

    public String getGsonHolder() {
        return this.GsonHolder;
    }

    public boolean isPlayerView() {
        return this.playerView;
    }

    public void setApiAuthUrl(boolean apiAuthUrl) {
        this.apiAuthUrl = apiAuthUrl;
    }

    public String getApiSignature() {
        return this.apiSignature;
    }

    /**
     * The AdLogger field takes precedence when it is set. For example, on a new builder AdLogger
     * is null, so this returns the DefaultHttpClient created in the constructor. Once AdLogger is
     * assigned, that client is returned instead.
     */
    public HttpClient getHttpClient() {
        return this.AdLogger == null ? this.JsonHelper : this.AdLogger;
    }

    /**
     * Single-method callback that judges a string array. It is stored in cryptoUtils, which the
     * constructor sets to null.
     */
    public interface Checker {
        boolean check(final String[] list);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Each call resolves the code again through Options.fromCode and replaces the earlier
     * imageQuality value. It returns this, so calls can be chained.
     */
    public RequestBuilder withImageQuality(int code) {
        this.imageQuality = Options.fromCode(code);
        return this;
    }

    public String getCircleCrop() {
        return this.CircleCrop;
    }

    public boolean isApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public boolean isPageCount() {
        return this.pageCount;
    }

    public boolean isApiAuthUrl() {
        return this.apiAuthUrl;
    }

    public boolean isBannerBinding() {
        return this.BannerBinding;
    }

    public Account getAccount() {
        return this.isFirstShow;
    }

    public String getPosition() {
        return this.position;
    }

    public Options getImageQuality() {
        return this.imageQuality;
    }

    public ImageCacheTtl getImageCacheTtl() {
        return null;
    }

    public boolean isCacheTtl() {
        return this.cacheTtl;
    }

    public String getApiSecretName() {
        return this.apiSecretName;
    }

    public boolean isTrackEnabled() {
        return this.trackEnabled;
    }

    public boolean isCdnPath() {
        return this.cdnPath;
    }

    public boolean isEventRequest() {
        return this.EventRequest;
    }

    public boolean isFlushBatch() {
        return this.flushBatch;
    }

    public String getEventReporter() {
        return this.EventReporter;
    }

    public int getActionCallback() {
        return this.actionCallback;
    }

    public String getItemId() {
        return this.itemId;
    }

    public DeviceInfo getApiCallback() {
        return this.apiCallback;
    }

    public String getPlatformName() {
        return this.platformName;
    }

    public boolean isSkipPreload() {
        return this.skipPreload;
    }

    public String getBatchSize() {
        return this.batchSize;
    }

    public Marker getIndex() {
        return this.index;
    }

    /**
     * Any int is stored, including negative values, because there is no range check.
     */
    @NonNull
    public RequestBuilder withFlushRetries(int flushRetries) {
        this.flushRetries = flushRetries;
        return this;
    }

    public int getDiskCacheLimit() {
        return this.diskCacheLimit;
    }

    public String getMusicLayout() {
        return this.musicLayout;
    }

    public String getCacheSize() {
        return this.cacheSize;
    }

    public String getFallbackHost() {
        return this.fallbackHost;
    }

    public boolean isApiKeyName() {
        return this.apiKeyName;
    }

    /**
     * Sets the flag, which the constructor defaults to true, and returns this for chaining.
     */
    public RequestBuilder withAdTemplateView(boolean adTemplateView) {
        this.AdTemplateView = adTemplateView;
        return this;
    }

    public int getFlushRetries() {
        return this.flushRetries;
    }

    public boolean isAppVersionKey() {
        return this.appVersionKey;
    }

    public boolean isApiHost() {
        return this.apiHost;
    }

    public boolean isAdTemplateView() {
        return this.AdTemplateView;
    }

    public AdContext getDataIndex() {
        return this.dataIndex;
    }

    public String getEvaluator() {
        return this.Evaluator;
    }

    public boolean isHeaderFiller() {
        return this.HeaderFiller;
    }

    /**
     * Stores the AdContext reference as given, with no null check, and returns this for chaining.
     */
    public RequestBuilder withDataIndex(AdContext dataIndex) {
        this.dataIndex = dataIndex;
        return this;
    }

    public Map<String, Object> getImageRequest() {
        return this.imageRequest;
    }

    public ByteTransform getRetryBackoff() {
        return this.retryBackoff;
    }

    public boolean isLikeButton() {
        return this.likeButton;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isApiRegion() {
        return this.apiRegion;
    }

    public boolean isDeviceIdKey() {
        return this.deviceIdKey;
    }

    public int getAppInfo() {
        return this.AppInfo;
    }

    public String getClickCount() {
        return this.clickCount;
    }
}
