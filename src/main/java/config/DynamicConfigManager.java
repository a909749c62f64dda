/*
 * Keeps one shared manager around a remote config fetcher and store. It sends device, account and
 * version details as extra request parameters, and passes each new config to registered listeners.
 * Startup runs initialize, then initWithAccount, then setup, which creates the singleton, builds
 * the parameters and then starts a refresh. updateRequestParams and setEnabled do nothing until
 * getInstance has run. When the store reports code 0, oNotify caches the config in latestConfig
 * and calls each listener, and addListener replays that cache to listeners that register later;
 * both paths lock on the class object.
 */
package config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.remoteconfig.ConfigFetcher;
import app.remoteconfig.ConfigListener;
import app.remoteconfig.ConfigStore;
import app.report.util.ReportLog;
import app.text.decrypt.StringDecrypt;

import com.common.codec.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.ads.core.ResultSink.callback.AdContext;
import app.sdk.core.service.module.environment.SdkEnvironment;

public class DynamicConfigManager implements ConfigListener {
    public static String TAG = StringDecrypt.decrypt(new byte[] {}, 161);
    public static DynamicConfigManager instance;
    /**
     * addListener skips a listener that is already in the list, as judged by equals.
     */
    public static ArrayList<UpdateListener> listeners = new ArrayList<>();
    /**
     * Set only by oNotify; it stays null until the first notification with code 0.
     */
    public static JSONObject latestConfig = null;
    public Context context;
    public ConfigFetcher fetcher;
    public ConfigStore configClient;
    
    /**
     * When an account exists but has no token, this starts only a token fetch and does not run
     * setup.
     */
    public static void initialize(Context context) {
        initWithAccount(context);
    }
    
    /**
     * The cached config is replayed before the add, under the same lock as oNotify, so a broadcast
     * can't slip in between. A duplicate listener still gets the replay but is not added a second
     * time.
     */
    public static void addListener(UpdateListener listener) {
        synchronized(DynamicConfigManager.class) {
            JSONObject latestConfig = DynamicConfigManager.latestConfig;
            if (latestConfig != null) {
                listener.onUpdated(latestConfig);
            }
            ArrayList<UpdateListener> listeners = DynamicConfigManager.listeners;
            if (listeners != null && !listeners.contains(listener)) {
                DynamicConfigManager.listeners.add(listener);
            }
        }
    }
    
    /**
     * Reads the context from SdkEnvironment when the 3000 ms delay ends, not at call time, and
     * runs initialize on the main thread.
     */
    public static void initializeDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                DynamicConfigManager.initialize(SdkEnvironment.getContext());
            }
        }, 3000L);
    }
    
    public DynamicConfigManager(Context context) {
        this.context = context;
        this.fetcher = ConfigFetcher.getInstance(context);
        // Sets the fetcher's app key statically each time a manager is built; getInstance keeps
        // that to one construction.
        ConfigFetcher.setAppKey(StringDecoder.decode(new byte[] {}, 117));
        try {
            this.configClient = ConfigStore.getInstance(this.context);
            this.configClient.setPersistEnabled(false);
            // Registers this manager with the store so that its change codes reach oNotify.
            this.configClient.addListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    // Folds the dotted parts into one number, two decimal digits per part after the first.
    public static int parseVersion(String version) {
        // Null or empty input gives 0. For example, parts 3, 2 and 15 give 3, then 302, then
        // 30215. A part of 100 or more spills into the part before it, five or more parts can
        // overflow int, and a non-numeric part throws NumberFormatException.
        if (version != null && !version.isEmpty()) {
            String[] parts = version.split(StringDecrypt.decrypt(new byte[] {}, 121));
            // A string made only of separators splits into no parts, which gives 0.
            if (parts.length <= 0) {
                return 0;
            }
            int finalVersion = 0;
            for (int i = 0; i < parts.length; ++i) {
                if (i == 0) {
                    finalVersion = Integer.parseInt(parts[i]);
                } else {
                    finalVersion = finalVersion * 100 + Integer.parseInt(parts[i]);
                }
            }
            return finalVersion;
        }
        return 0;
    }
    
    /**
     * Returns silently before getInstance has run. Otherwise it builds a payload from the app id,
     * device id, a non-empty token, a login-type entry and one parsed version per registry entry,
     * then passes it to applyParams.
     */
    public static void updateRequestParams() {
        if (instance == null) {
            return;
        }
        Map<String, Object> payload = new HashMap<>();
        // Long.parseLong throws NumberFormatException when the app id is not numeric, and this
        // method does not catch it.
        payload.put(StringDecoder.decode(new byte[] {}, 24), Long.parseLong(SdkEnvironment.getAppId()));
        payload.put(StringDecrypt.decrypt(new byte[] {}, 65), SdkEnvironment.getDeviceId());
        if (SdkEnvironment.getAccount() != null) {
            String token = SdkEnvironment.getAccount().getToken();
            if (!TextUtils.isEmpty(token)) {
                payload.put(StringDecoder.decode(new byte[] {}, 12), token);
            }
        }
        if (SdkEnvironment.getLoginType() != null) {
            // Only two login types add an entry, each under its own key; any other type adds
            // nothing.
            if (SdkEnvironment.getLoginType().equals(StringDecoder.decode(new byte[] {}, 139))) {
                payload.put(StringDecoder.decode(new byte[] {}, 78), StringDecoder.decode(new byte[] {}, 191));
            } else if (SdkEnvironment.getLoginType().equals(StringDecrypt.decrypt(new byte[] {}, 82))) {
                payload.put(StringDecoder.decode(new byte[] {}, 18), StringDecoder.decode(new byte[] {}, 15));
            }
        }
        // Reads a version string from a static field of each registered class, skipping classes that are absent.
        for (ConfigRegistry.ConfigEntry entry : ConfigRegistry.entries) {
            // Any failure here, such as a missing class or field, a non-String value or an
            // unparsable version, falls into the empty catch and drops only that entry's key.
            try {
                Class<?> cls = Class.forName(entry.className + StringDecrypt.decrypt(new byte[] { 118, 103, 61, 61, 10 }, 178) + entry.fieldName);
                Field field = cls.getField(StringDecoder.decode(new byte[] { 70, 3, 83, 13, 76, 61, 97, -107, -5, -42, -87, 117 }, 226));
                field.setAccessible(true);
                // get(null) works only for a static field; an instance field throws, and the catch
                // skips it.
                String value = (String)field.get(null);
                if (!TextUtils.isEmpty(value)) {
                    payload.put(entry.mapKey, parseVersion(value));
                }
            } catch (Exception ignored) {
            }
        }
        instance.applyParams(payload);
    }
    
    /**
     * Creates the singleton lazily under the class lock; later calls ignore their context
     * argument.
     */
    public static synchronized DynamicConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicConfigManager(context);
        }
        return instance;
    }
    
    /**
     * The order is needed: the instance must exist first, because updateRequestParams and
     * setEnabled both return early without it, and the parameters are set before the refresh
     * starts.
     */
    public static void setup(Context context) {
        getInstance(context);
        updateRequestParams();
        setEnabled(true);
    }
    
    /**
     * With no account, setup runs at once. With a token present, setup also runs. With an empty
     * token, only fetchToken is called, with an empty AdContext.
     */
    public static void initWithAccount(Context context) {
        if (SdkEnvironment.getAccount() == null) {
            setup(context);
        } else {
            if (TextUtils.isEmpty(SdkEnvironment.getAccount().getToken())) {
                SdkEnvironment.getAccount().fetchToken(new AdContext() {
                });
            } else {
                setup(context);
            }
        }
    }
    
    /**
     * Turns fetcher debug off and passes the flag to refresh; it does nothing before the singleton
     * exists.
     */
    public static void setEnabled(boolean enabled) {
        DynamicConfigManager manager = instance;
        if (manager != null) {
            manager.fetcher.setDebug(false);
            instance.fetcher.refresh(enabled);
        }
    }
    
    public final void applyParams(Map<String, Object> payload) {
        HashMap<String, Object> parameters = new HashMap<>();
        // Nests the payload under the fetcher's responseSectionKey.
        parameters.put(ConfigFetcher.responseSectionKey, payload);
        this.fetcher.setExtraParams(parameters);
    }
    
    @Override
    public void oNotify(int code) {
        // Other codes leave latestConfig and the listeners untouched.
        if (code == 0) {
            synchronized(DynamicConfigManager.class) {
                // latestConfig is overwritten before the null check, so a null store config also
                // clears the cache that addListener replays.
                latestConfig = this.configClient.config;
                if (latestConfig == null) {
                    return;
                }
                ReportLog.log(TAG, StringDecrypt.decrypt(new byte[] {}, 191) + latestConfig.toString());
                ArrayList<UpdateListener> listeners = DynamicConfigManager.listeners;
                if (listeners == null) {
                    return;
                }
                // Listeners run while the class lock is held, so addListener calls from other
                // threads wait until the loop ends.
                for (UpdateListener listener : listeners) {
                    listener.onUpdated(latestConfig);
                }
            }
        }
    }
}
