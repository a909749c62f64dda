/*
 * Keeps an access token, its absolute expiry, an open id and a refresh interval in a process-wide
 * singleton backed by a preference store. restoreFromCache starts a session: it loads the stored
 * values, then either finishes from them or calls requestToken, which fetches fresh values through
 * AppServiceFacade and persists them with saveToken. Each path ends in completeLogin, which passes
 * the outcome on as a flag and then triggers the dependent managers and config syncs. A fetch
 * failing with error code 1 is retried once, counted in retryCount, which restoreFromCache resets.
 */
package app.sdk.init;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;

import ad.codeid.AdCodeIdProvider;
import app.cache.util.DebugLog;
import app.cache.util.PrefsStore;
import app.config7.AppConfig2;
import app.live.proxy.LuckManager;
import app.live.proxy.SdkBootstrap;
import app.net.response.StringResponse;
import app.profile.model.TaggedValue;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;

public class AdListenerHolder {
    public String accessToken;
    /**
     * Absolute expiry in epoch milliseconds, computed in saveToken from a lifetime given in
     * seconds.
     */
    public long expireTime;
    public String openId;
    public int refreshInterval;
    /**
     * Retries already made since the last restoreFromCache; requestToken allows at most one.
     */
    public int retryCount = 0;

    public PrefsStore cache;

    public volatile static AdListenerHolder instance;

    public AdListenerHolder() {
        cache = StorageCleaner.getListenerCache();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads without taking the lock on every call.
     */
    public static AdListenerHolder getInstance() {
        if (instance == null){
            synchronized (AdListenerHolder.class){
                if (instance == null)
                    instance = new AdListenerHolder();
            }
        }
        return instance;
    }

    public void requestToken() {
        // The result arrives in a callback, so this method returns before saveToken or
        // completeLogin run.
        AppServiceFacade.getInstance().fetch(new ResultCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                DebugLog.log(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 112),
                        com.b.x.StringDecoder.decodeBytes(new byte[]{}, 159));
                saveToken(response);
                completeLogin(true);
            }

            @Override
            public void onFailure(int errorCode, String message, @Nullable StringResponse data) {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 149),
                        StringDecrypt.decrypt2(new byte[]{}, 191) + errorCode + StringDecrypt.decrypt2(new byte[]{}, 63) + message);
                // Only error code 1 is retried, and only while retryCount is 0, so a restore makes
                // at most two fetches; any other failure ends login as unsuccessful.
                if (errorCode == 1 && getRetryCount() < 1) {
                    incrementRetryCount();
                    requestToken();
                } else {
                    completeLogin(false);
                }
            }
        });
    }

    public void saveToken(StringResponse res) {
        // A null response leaves both the fields and the store unchanged.
        if (res == null) return;
        TaggedValue data = res.getData();
        accessToken = data.getKey();
        // Example: a lifetime of 3600 gives now plus 3,600,000 ms; the 1000L factor keeps the
        // product in long arithmetic.
        expireTime = System.currentTimeMillis() + data.getExpiry() * 1000L;
        openId = data.getValue();
        refreshInterval = data.getFlags();
        cache.putString2(StringDecrypt.decrypt2(new byte[]{}, 243), accessToken);
        cache.putLong2(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 202), expireTime);
        cache.putString2(StringDecrypt.decrypt2(new byte[]{}, 238), openId);
        cache.putInt3(StringDecrypt.decrypt2(new byte[]{}, 228), refreshInterval);
        cache.putString2(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 202), res.getText());
    }

    public String getOpenId() {
        return openId;
    }

    public void restoreFromCache() {
        // Reset so each restore gets its own single retry.
        retryCount = 0;
        String cachedToken = cache.getStringOr(StringDecrypt.decrypt2(new byte[]{}, 48), null);
        long cachedExpireTime = cache.getLongOr(StringDecrypt.decrypt2(new byte[]{}, 13), 0L);
        openId = cache.getString(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 107));
        refreshInterval = cache.getInt(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 159));
        String cachedHeader = cache.getString(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 72));
        
        // Only a non-empty, unexpired token is copied into the fields; otherwise they keep their
        // earlier values.
        if (!TextUtils.isEmpty(cachedToken) && cachedExpireTime >= System.currentTimeMillis()) {
            accessToken = cachedToken;
            expireTime = cachedExpireTime;
        }
        
        // the cached token is reused only while it stays valid for more than another week
        boolean needRefresh = TextUtils.isEmpty(cachedToken) ||
                cachedExpireTime - 7 * 24 * 60 * 60 * 1000 <= System.currentTimeMillis();
        
        // With more than a week left (say 10 days), the stored header decides: null or starting
        // with either prefix forces a fetch, anything else finishes login without a network call.
        // With 3 days left, the else branch below fetches.
        if (!needRefresh) {
            if (cachedHeader == null || cachedHeader.startsWith(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 84)) || cachedHeader.startsWith(StringDecrypt.decrypt2(new byte[]{}, 122))) {
                requestToken();
            } else {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 17),
                        StringDecrypt.decrypt2(new byte[]{}, 49));
                completeLogin(true);
            }
        } else {
            requestToken();
        }
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public String getAccessToken() {
        // Falls back to the stored token when the field is empty, for example before
        // restoreFromCache has run, and keeps it in the field.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = cache.getStringOr(StringDecrypt.decrypt2(new byte[]{}, 150), null);
        }
        return accessToken;
    }
    
    private void incrementRetryCount() {
        retryCount++;
    }
    
    private int getRetryCount() {
        return retryCount;
    }

    /**
     * Runs the same steps whether or not login succeeded; only startReflectively depends on
     * success together with SdkConfig2.enabled, and the flag is set before any other call.
     */
    public final void completeLogin(boolean success) {
        SdkBootstrap.setReflectiveFlag(success);
        LuckManager.checkAndStartLuck();
        AppConfig2.getInstance().resetStore();
        AdCodeIdProvider.getInstance().syncConfig();
        
        if (success && SdkConfig2.enabled) {
            SdkBootstrap.startReflectively();
        }
        
        SdkBootstrap.triggerReflectiveAction();
    }
}
