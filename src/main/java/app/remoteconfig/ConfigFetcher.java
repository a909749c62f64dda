/*
 * Fetches remote configuration over HTTP and hands it to ConfigStore. Callers set the static
 * appKey first, then call refresh: a forced refresh fetches at once, otherwise fetchIfStale
 * compares the stored last-fetch time with an interval read from a cached config section. fetch
 * builds the request parameters on the caller's thread, then a new background thread sends the GET
 * request, records the fetch time, caches one sub-object in preferences and passes the config
 * object to ConfigStore.updateConfig. Empty or incomplete responses schedule another attempt five
 * seconds later, and retryCount caps the chain of attempts.
 */
package app.remoteconfig;

import android.content.Context;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import com.strings.decode.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// 配置获取器
public class ConfigFetcher {
    /**
     * Preference key holding the millisecond time of the last non-empty response, written by the
     * fetch thread and read by fetchIfStale.
     */
    public static String lastFetchKey = StringDecoder.decodeBytes(new byte[]{}, 193);
    /**
     * Key looked up in extraParams; a Map stored under it becomes the base of the request
     * parameters.
     */
    public static String responseSectionKey = StringDecrypt.decrypt2(new byte[]{}, 99);
    /**
     * Used both as the preference key and as the key inside the fetched config for the sub-object
     * that carries the refresh interval.
     */
    public static String cachedConfigKey = StringDecoder.decodeBytes(new byte[]{}, 14);
    /**
     * Field of the cached sub-object giving the refresh interval in seconds.
     */
    public static String intervalKey = StringDecrypt.decrypt2(new byte[]{}, 206);
    /**
     * Appended to the URL prefix; while it is null or empty, fetch only logs and returns.
     */
    public static String appKey = "";
    public HashMap<String, Object> extraParams;
    public Context context;
    /**
     * Attempts since the last refresh; reset to 0 by refresh and when the cap is passed.
     */
    public int retryCount = 0;
    public boolean debug = false;
    public static ConfigFetcher instance;

    public static void oRefresh(ConfigFetcher fetcher) {
        fetcher.fetch();
    }

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    public static void setAppKey(String apiKey) {
        appKey = apiKey;
    }

    /**
     * Lazily creates the shared instance under the class lock, so concurrent first calls get one
     * object; later calls ignore their context argument.
     */
    public static synchronized ConfigFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigFetcher(context);
        }
        return instance;
    }

    public final void fetchIfStale() {
        long currentTimestamp = System.currentTimeMillis();
        // Defaults to 0 when nothing was stored, so with the default one-day interval a first call
        // fetches.
        long lastFetchTime = DeviceNetUtils.getPrefLong(this.context.getApplicationContext(), lastFetchKey, 0L);
        // One day in seconds, used when there is no cached section or it has no interval field.
        long interval = 86400;
        try {
            // Creates the shared ConfigStore if it does not exist yet; the returned instance is
            // not used here.
            ConfigStore.getInstance(this.context);
            String configData = DeviceNetUtils.getPrefString(this.context.getApplicationContext(), cachedConfigKey);
            if (null != configData && !configData.isEmpty()) {
                JSONObject configObj = new JSONObject(configData);
                if (!configObj.isNull(intervalKey)) {
                    interval = configObj.getLong(intervalKey);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // interval is in seconds, timestamps in milliseconds
        long validInterval = interval >= 0 ? interval : 86400;
        long elapsedTime = currentTimestamp - lastFetchTime;
        // Example: an interval of 3600 gives a threshold of 3,600,000 ms, so a last fetch 2 hours
        // ago (7,200,000 ms) triggers fetch while one 30 minutes ago does not; a negative interval
        // falls back to one day.
        if (elapsedTime > (validInterval * 1000)) {
            this.fetch();
        }
    }

    /**
     * Runs a single fetch on a new Timer thread after 5 seconds; each call creates its own Timer.
     */
    public final void scheduleFetchDelayed() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ConfigFetcher.oRefresh(ConfigFetcher.this);
            }
        }, 5000L);
    }

    public final void fetch() {
        // Counts 0 through 10 are let through, so at most 11 attempts run per refresh; the next
        // call resets the counter and returns, ending the chain of delayed retries.
        if (this.retryCount > 10) {
            this.retryCount = 0;
            return;
        } else {
            this.retryCount++;
            HashMap<String, Object> params = new HashMap<>();
            // When extraParams holds a Map under responseSectionKey, params refers to that same
            // map, so the fields written below are put into it.
            if (null != this.extraParams && !this.extraParams.isEmpty()) {
                Object configParams = this.extraParams.get(responseSectionKey);
                if (null != configParams && configParams instanceof Map) {
                    params = (HashMap<String, Object>) configParams;
                }
            }

            // Without an app key there is no URL, so the attempt is logged and no retry is
            // scheduled.
            if (null == appKey || appKey.length() == 0) {
                Logger2.logLegacyDebugInfo(DeviceNetUtils.endpoint, StringDecrypt.decrypt2(new byte[]{}, 11));
                return;
            } else {
                String prefix = StringDecrypt.decrypt2(new byte[]{}, 175);
                String url = prefix + appKey;
                // These fixed fields are written on every attempt, replacing any entries under the
                // same keys.
                params.put(StringDecrypt.decrypt2(new byte[]{}, 79), DeviceNetUtils.getSdkChannel());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 49), StringDecrypt.decrypt2(new byte[]{}, 131));
                params.put(StringDecrypt.decrypt2(new byte[]{}, 188), DeviceNetUtils.getOsVersion());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 138), DeviceNetUtils.getSdkInt());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 8), 1);
                // Added only when params has no value under the checked key.
                if (null == params.get(StringDecrypt.decrypt2(new byte[]{}, 158))) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 171), DeviceNetUtils.getBrand());
                }

                if (null == params.get(StringDecoder.decodeBytes(new byte[]{}, 22))) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 202), DeviceNetUtils.getDeviceModel().toLowerCase());
                }

                if (this.debug) {
                    params.put(StringDecrypt.decrypt2(new byte[]{}, 9), 1);
                }

                // Final local so the anonymous Runnable can capture it; the network request and
                // parsing run on a new thread.
                final HashMap<String, Object> requestParams = params;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String query = StringDecrypt.decrypt2(new byte[]{}, 25);
                        // Each entry is appended as key, separator, value, terminator; the order
                        // follows HashMap iteration, which is unspecified.
                        Iterator iterator = requestParams.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry pair = (Map.Entry) iterator.next();
                            query += pair.getKey() + StringDecoder.decodeBytes(new byte[]{}, 159) + pair.getValue() + StringDecrypt.decrypt2(new byte[]{}, 74);
                        }

                        // The format string is filled with prefix plus appKey, then the query
                        // string is appended.
                        String responseData = DeviceNetUtils.httpGet(String.format(StringDecrypt.decrypt2(new byte[]{}, 200), url) + query);
                        // On no response the attempt is logged and retried in 5 seconds;
                        // retryCount is not reset, so the cap still applies.
                        if (null == responseData || responseData.isEmpty()) {
                            Logger2.logLegacyDebugInfo(DeviceNetUtils.endpoint, StringDecoder.decodeBytes(new byte[]{}, 134));
                            ConfigFetcher.scheduleNextFetch(ConfigFetcher.this);
                        } else {
                            // The time is stored as soon as any non-empty body arrives, before
                            // parsing, so fetchIfStale counts even an unparsable response as
                            // fresh.
                            DeviceNetUtils.putPrefLong(ConfigFetcher.getContext(ConfigFetcher.this).getApplicationContext(), lastFetchKey, System.currentTimeMillis());

                            // A JSONException from parsing or a missing key is only printed and
                            // schedules no retry.
                            try {
                                JSONObject responseJson = new JSONObject(responseData);
                                if (ConfigFetcher.isDebug(ConfigFetcher.this)) {
                                    DeviceNetUtils.reportLog(DeviceNetUtils.endpoint, StringDecrypt.decrypt2(new byte[]{}, 199) + responseData);
                                }

                                JSONObject responseSection = (JSONObject) responseJson.get(StringDecrypt.decrypt2(new byte[]{}, 253));
                                if (null != responseSection && !responseSection.isNull(StringDecoder.decodeBytes(new byte[]{}, 197))) {
                                    JSONObject config = responseSection.getJSONObject(StringDecoder.decodeBytes(new byte[]{}, 239));
                                    if (null != config) {
                                        ConfigStore store = ConfigStore.getInstance(ConfigFetcher.getContext(ConfigFetcher.this));
                                        // The sub-object is saved separately so fetchIfStale can
                                        // read its interval on later runs.
                                        if (!config.isNull(ConfigFetcher.getCachedConfigKey())) {
                                            JSONObject cachedConfig = config.getJSONObject(ConfigFetcher.getCachedConfigKey());
                                            DeviceNetUtils.putPrefString(ConfigFetcher.getContext(ConfigFetcher.this), ConfigFetcher.getCachedConfigKey(), cachedConfig.toString());
                                        }

                                        // The whole config goes to the store, which then notifies
                                        // its listeners.
                                        store.updateConfig(config);
                                    } else {
                                        Logger2.logLegacyDebugInfo(DeviceNetUtils.endpoint, StringDecoder.decodeBytes(new byte[]{}, 211));
                                        ConfigFetcher.scheduleNextFetch(ConfigFetcher.this);
                                    }
                                } else {
                                    Logger2.logLegacyDebugInfo(DeviceNetUtils.endpoint, StringDecrypt.decrypt2(new byte[]{}, 75));
                                    ConfigFetcher.scheduleNextFetch(ConfigFetcher.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).start();
            }
        }
    }

    public void setDebug(boolean enable) {
        this.debug = enable;
    }

    /**
     * Public entry point: resets the attempt counter, then fetches at once when force is true or
     * only when the interval has passed otherwise.
     */
    public void refresh(boolean force) {
        this.retryCount = 0;
        if (force) {
            this.fetch();
        } else {
            this.fetchIfStale();
        }
    }

    public void setExtraParams(HashMap<String, Object> params) {
        this.extraParams = params;
    }

    /**
     * Static helpers like this one let the anonymous inner classes reach instance members.
     */
    public static void scheduleNextFetch(ConfigFetcher thiz) {
        thiz.scheduleFetchDelayed();
    }

    public static Context getContext(ConfigFetcher thiz) {
        return thiz.context;
    }

    public static String getCachedConfigKey() {
        return cachedConfigKey;
    }

    public static boolean isDebug(ConfigFetcher thiz) {
        return thiz.debug;
    }
}
