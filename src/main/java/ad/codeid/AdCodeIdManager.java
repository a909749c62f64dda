/*
 * Keeps an in-memory map from key to UserProfile, mirrored as a JSON string in the default
 * PrefsStore. The singleton's constructor fills the map from the stored JSON. requestAdCodes
 * fetches a ComponentMap through AppServiceFacade, and on success persistMap stores its JSON and
 * replaces the map contents. The entry keyed by the current SdkConfig2.request.city then becomes
 * both SdkConfig2.request and AdCodeIdProvider's profile. getProfile serves lookups from the map.
 */
package ad.codeid;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;

import analytics.upload.payload.ApiResponseParser;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.cache.util.PrefsStore;
import app.net.response.ComponentMap;
import app.profile.model.UserProfile;
import app.sdk.init.SdkConfig2;
import app.sdk.init.StorageCleaner;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 广告位 codeId 配置的缓存与拉取。
 */
public class AdCodeIdManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile AdCodeIdManager instance;

    /**
     * Filled by loadFromStore at construction and replaced wholesale by persistMap.
     */
    public final Map<String, UserProfile> codeIdMap = new HashMap<>();
    public final PrefsStore prefsStore;

    public AdCodeIdManager() {
        prefsStore = StorageCleaner.getDefaultCache();
        // Loading in the constructor means the first getInstance call does a prefs read and a JSON
        // parse.
        loadFromStore();
    }

    public static AdCodeIdManager getInstance() {
        if (instance == null) {
            synchronized (AdCodeIdManager.class) {
                if (instance == null) {
                    instance = new AdCodeIdManager();
                }
            }
        }
        return instance;
    }

    public final void loadFromStore() {
        try {
            String cacheKey = StringDecoder.decodeBytes(new byte[]{}, 21);
            String data = prefsStore.getString(cacheKey);
            // No stored data or unparsable JSON leaves the map empty.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject object = JsonUtils.parseJSONObject(data);
            if (object == null) {
                return;
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                // The per-entry try lets one malformed entry be skipped without losing the rest.
                // Entries with an empty key or a null parsed profile are dropped as well.
                try {
                    String key = keys.next();
                    JSONObject item = JsonUtils.getJSONObject(object, key);
                    UserProfile profile = ApiResponseParser.parseDetail(item);
                    if (!TextUtils.isEmpty(key) && profile != null) {
                        codeIdMap.put(key, profile);
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public final void persistMap(ComponentMap map) {
        if (map == null) {
            return;
        }
        try {
            // If getData() throws, the catch leaves both store and map unchanged. Otherwise the
            // map is cleared and refilled from getEntries() even when the JSON text is empty and
            // nothing was stored.
            String json = map.getData().toString();
            if (!TextUtils.isEmpty(json)) {
                prefsStore.putString2(StringDecrypt.decrypt2(new byte[]{}, 134), json);
            }

            codeIdMap.clear();
            codeIdMap.putAll(map.getEntries());
        } catch (Throwable ignored) {
        }
    }

    @Nullable
    public UserProfile getProfile(String key) {
        // Null or empty keys return null without touching the map; an unknown key also yields
        // null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return codeIdMap.get(key);
    }

    public void requestAdCodes(String[] ids) {
        // Null or empty ids send no request.
        if (ids == null || ids.length <= 0) {
            return;
        }
        AppServiceFacade.getInstance().fetchAdCodes(new ResultCallback<ComponentMap>() {
            @Override
            public void onSuccess(ComponentMap data) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 155), StringDecrypt.decrypt2(new byte[]{}, 55) + data.getData());
                // Persisting comes first, so the store and map are refreshed even when no entry
                // matches the current city.
                persistMap(data);
                // The lookup uses the city of the request being replaced. On a match,
                // SdkConfig2.request and AdCodeIdProvider both hold the same profile afterwards;
                // with no match, both keep their previous profiles.
                UserProfile profile = data.getEntry(SdkConfig2.request.city);
                if (profile != null) {
                    SdkConfig2.request = profile;
                    AdCodeIdProvider.getInstance().setProfile(profile);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 103), StringDecoder.decodeBytes(new byte[]{}, 214) + SdkConfig2.request.toString());
                }
            }

            @Override
            public void onFailure(int code, String message, @Nullable ComponentMap data) {
                // Failure only logs; the map, the store and the current request stay as they were.
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 63), StringDecrypt.decrypt2(new byte[]{}, 111) + code + StringDecoder.decodeBytes(new byte[]{}, 137) + message);
            }
        }, ids);
    }
}
