/*
 * Holds the latest configuration object and notifies registered listeners when it changes.
 * ConfigFetcher supplies new configs through updateConfig, which swaps the object under a write
 * lock, saves it to preferences when persistence is enabled, then calls every listener with code
 * 0. Separate read-write locks guard the config and the listener list.
 */
package app.remoteconfig;

import android.content.Context;

import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

// 配置存储
public class ConfigStore {
    public Context context;
    public static ConfigStore instance;
    public boolean persistEnabled = false;
    public JSONObject config;
    public static String storageKey = StringDecoder.decodeBytes(new byte[]{}, 249);
    public final ReentrantReadWriteLock configLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock listenersLock = new ReentrantReadWriteLock();
    /**
     * Guarded by listenersLock; appended to by addListener and iterated by notifyListeners.
     */
    public ArrayList<ConfigListener> listeners = new ArrayList<>();

    public ConfigStore(Context context) throws JSONException {
        this.context = context;

        if (0 == 1) {
            String configData = DeviceNetUtils.getPrefString(context, ConfigStore.storageKey);
            if (null != configData && !configData.isEmpty()) {
                this.config = new JSONObject(configData);
                new JSONObject(configData);
            } else {
                this.config = new JSONObject();
                new JSONObject();
            }
        }
    }


    /**
     * Keeps the application context rather than the caller's context; later calls ignore their
     * argument.
     */
    public synchronized static ConfigStore getInstance(Context context) throws JSONException {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }

        return instance;
    }

    public void updateConfig(JSONObject config) {
        configLock.writeLock().lock();
        this.config = config;
        if (persistEnabled) {
            DeviceNetUtils.putPrefString(this.context, ConfigStore.storageKey, config.toString());
        }

        configLock.writeLock().unlock();
        // Listeners are called after the config write lock is released.
        int notifyCode = 0;
        this.notifyListeners(notifyCode);
    }

    public void addListener(ConfigListener listener) {
        listenersLock.writeLock().lock();
        this.listeners.add(listener);
        listenersLock.writeLock().unlock();
    }

    public void notifyListeners(int code) {
        // The read lock is held for every callback, so a listener must not call addListener on the
        // same thread, since a read lock cannot be upgraded to the write lock.
        listenersLock.readLock().lock();

        for (ConfigListener listener : listeners) {
            listener.oNotify(code);
        }

        listenersLock.readLock().unlock();
    }

    public void setPersistEnabled(boolean persist) {
        this.persistEnabled = persist;
    }
}
