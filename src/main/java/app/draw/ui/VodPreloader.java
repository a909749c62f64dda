/*
 * Keeps one preloaded video feed item with an expiry time, restores it from a persistent store at
 * construction, refreshes it through a network request when it is missing or expired, and hands it
 * out once. The constructor and fetchConfig both end by starting a video preload whose size
 * depends on the current network type. takePreloadInfo returns the item only while it is
 * unexpired, then resets the shared preloadInfo and expireTime fields and clears the store.
 */
package app.draw.ui;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.core.vod.DPVodManager;

import analytics.upload.payload.AdRequestParser;
import analytics.upload.payload.ReportParams;
import app.cache.util.JsonUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.PrefsStore;
import app.config.NewsConfig;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;
import app.sdk.init.StorageCleaner;
import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public class VodPreloader {
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile VodPreloader instance;
    public FeedItem preloadInfo;
    public long expireTime = 0L;
    public boolean loading = false;
    public PrefsStore cache;

    public static VodPreloader getInstance() {
        if (instance == null) {
            synchronized (VodPreloader.class) {
                if (instance == null) {
                    instance = new VodPreloader();
                }
            }
        }
        return instance;
    }

    public VodPreloader() {
        cache = StorageCleaner.getReporterCache();
        try {
            // The stored expiry is an absolute epoch time in milliseconds. A value of zero or
            // less, or one already passed, goes to the else branch, which wipes the store.
            long lastExpireTime = cache.getLong(StringDecrypt.decrypt2(new byte[]{}, 8));
            if (lastExpireTime > 0L && System.currentTimeMillis() < lastExpireTime) {
                String item = cache.getString(StringDecrypt.decrypt2(new byte[]{}, 65));
                if (!TextUtils.isEmpty(item)) {
                    // The stored string is Base64 of JSON text; flag 0 is Base64.DEFAULT, the same
                    // flag fetchConfig uses when writing it.
                    JSONObject jsonObject = JsonUtils.parseJSONObject(new String(Base64.decode(item, 0)));
                    if (jsonObject != null) {
                        preloadInfo = AdRequestParser.parseCreativeItem(jsonObject);
                        expireTime = lastExpireTime;
                        // The restored item is preloaded at once, so playback can start without a
                        // new request.
                        DPVodManager.preload(preloadInfo, getPreloadSize());
                    }
                }
            } else {
                cache.clear2();
                expireTime = 0L;
            }
        } catch (Throwable e) {
            cache.clear2();
            expireTime = 0L;
        }
    }

    /**
     * Each listed network type code selects its own configured size. For example, code 3 gives the
     * medium size, while code 2 or any other unlisted code keeps the default.
     */
    public long getPreloadSize() {
        int networkType = NetworkUtils.getNetworkType3(AppContextHolder.getAppContext());
        long preloadSize = NewsConfig.getInstance().getPreloadSizeDefault();
        switch (networkType) {
            case 1:
                preloadSize = NewsConfig.getInstance().getPreloadSizeFast();
                break;
            case 3:
                preloadSize = NewsConfig.getInstance().getPreloadSizeMedium();
                break;
            case 4:
                preloadSize = NewsConfig.getInstance().getPreloadSizeSlow();
                break;
            case 5:
            case 6:
                preloadSize = NewsConfig.getInstance().getPreloadSizeWifi();
                break;
        }
        return preloadSize;
    }

    public void fetchConfig() {
        // While an unexpired item is held, no request is made.
        if (preloadInfo != null && expireTime > 0L && System.currentTimeMillis() < expireTime) {
            return;
        }
        // This flag keeps at most one request in flight. Both callbacks reset it before doing
        // anything else.
        if (loading) {
            return;
        }
        loading = true;
        AppServiceFacade service = AppServiceFacade.getInstance();
        ResultCallback<ListResponse> callback = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse data) {
                loading = false;
                // A failed or empty response leaves the current item and expiry unchanged.
                if (data == null || !data.isSuccess() || data.getItems() == null || data.getItems().isEmpty()) {
                    return;
                }
                try {
                    // The raw JSON of the first element is stored, not the parsed item, so the
                    // constructor can parse it again after a restart.
                    JSONObject jsonObject = data.getJsonArray().optJSONObject(0);
                    if (jsonObject != null) {
                        preloadInfo = (FeedItem) data.getItems().get(0);
                        if (preloadInfo != null) {
                            // configured duration is in minutes
                            long cacheDuration = NewsConfig.getInstance().getCacheDuration();
                            // For example, a duration of 30 minutes gives now + 30 × 60 × 1000 =
                            // now + 1,800,000 ms.
                            expireTime = System.currentTimeMillis() + cacheDuration * 60L * 1000L;
                            cache.putString2(StringDecoder.decodeBytes(new byte[]{}, 60), Base64.encodeToString(jsonObject.toString().getBytes(), 0));
                            cache.putLong2(StringDecrypt.decrypt2(new byte[]{}, 240), expireTime);
                            DPVodManager.preload(preloadInfo, getPreloadSize());
                        }
                    }
                } catch (Throwable t) {
                }
            }

            @Override
            public void onFailure(int code, String msg, @Nullable ListResponse data) {
                loading = false;
            }
        };
        ReportParams params = ReportParams.createDefault();
        params.setEventType(StringDecoder.decodeBytes(new byte[]{}, 246));
        params.setSandbox(true);
        service.request(callback, params, null);
    }

    @Nullable
    public FeedItem takePreloadInfo() {
        if (preloadInfo != null && expireTime > 0L && System.currentTimeMillis() < expireTime) {
            FeedItem item = preloadInfo;
            preloadInfo = null;
            expireTime = 0L;
            cache.clear2();
            return item;
        }
        return null;
    }
}
