/*
 * Chooses one identifier provider when constructed, by testing the OS, ROM name, manufacturer,
 * brand, SDK level and build fingerprint, then fetches the OAID on a background thread and pushes
 * it to registered listeners. startFetch lets one caller start a named thread that calls fetchOaid
 * through runFetch. fetchOaid holds fetchLock while it loads the cached session from SessionStore,
 * asks the provider, and saves a new session when an id comes back. currentOaid and the listener
 * list are static, so all instances share them, and addListener replays the last known OAID to
 * each new listener.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import app.event.Listener;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages device identifier (OAID) retrieval and caching for the SDK.
 * Handles different OEM identifier providers and maintains OAID state.
 */
public final class DeviceIdManager {
    public static final String logTagName = DeviceIdManager.class.getSimpleName() + StringDecoder.decodeBytes(new byte[]{}, 146);
    public static final String logTag = logTagName;
    /**
     * Shared by all instances; every read or write synchronizes on the list itself, and
     * notification iterates a copy so callbacks run outside that lock.
     */
    public static final List<Listener> listeners = new ArrayList<>();

    /**
     * Serializes fetchOaid bodies so the cache load, provider call and cache save of two fetches
     * never interleave.
     */
    public final ReentrantLock fetchLock = new ReentrantLock();
    public final Context appContext;
    public final IdProvider provider;
    public final SessionStore oaidCache;
    /**
     * Map form of the latest session, first taken from the cached session and then replaced by a
     * newly saved one.
     */
    public Map<String, String> oaidExtras;
    /**
     * Worked out once in the constructor; false whenever no provider was selected.
     */
    public final boolean oaidSupported;
    /**
     * startFetch flips this from false to true; any call that finds it already true returns
     * without starting a thread.
     */
    public final AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    /**
     * Static, so shared across instances and read by addListener; null until a cached or fetched
     * session sets it.
     */
    public static String currentOaid;
    /**
     * Set only when the provider returns a CircleCrop.TimedResult; otherwise it keeps the value
     * from an earlier fetch, or null, and that value is still saved with the session.
     */
    public Long lastFetchTime;

    /**
     * The checks run in order and the first match wins. Every branch assigns a provider except the
     * one for SDK levels up to P, where the provider stays null on a legacy ROM or when CircleCrop
     * is not available.
     */
    public DeviceIdManager(Context context) {
        appContext = context.getApplicationContext();
        IdProvider selectedProvider = null;

        // Because this test comes first, a device that passes isHarmonyOs gets RemoteIdClient
        // wrapping HmsOaidProvider even when HmsOaidProvider.isAvailable would also be true.
        if (SystemUtils.isHarmonyOs()) {
            selectedProvider = new RemoteIdClient(new HmsOaidProvider());
        } else if (HmsOaidProvider.isAvailable()) {
            selectedProvider = new HmsOaidProvider();
        } else if (VivoOaidProvider.isVivoSupported()) {
            selectedProvider = new VivoOaidProvider(context);
        } else {
            String romName = SystemUtils.getRomName();

            // The ROM name is upper-cased before contains, so the match ignores the ROM name's
            // case.
            if (romName.toUpperCase().contains(StringDecrypt.decrypt2(new byte[]{}, 118))
                || SystemUtils.isCustomRom()) {
                selectedProvider = new CircleCrop();
            } else {
                String manufacturer = Build.MANUFACTURER;

                if (StringDecoder.decodeBytes(new byte[]{}, 49).equalsIgnoreCase(manufacturer)) {
                    selectedProvider = new RemoteIdClient(null);
                } else {
                    String brand = Build.BRAND;
                    boolean brandCheck;

                    // A null brand counts as no match; lower-casing with Locale.ENGLISH stops
                    // locale rules such as the Turkish dotless i from changing the result.
                    if (brand == null) {
                        brandCheck = false;
                    } else {
                        brandCheck = brand.toLowerCase(Locale.ENGLISH).contains(StringDecrypt.decrypt2(new byte[]{}, 6));
                    }

                    if (brandCheck) {
                        selectedProvider = new apiRegion();
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        boolean brandMatched =
                                StringDecrypt.decrypt2(new byte[]{}, 241).equalsIgnoreCase(brand) ||
                                    StringDecrypt.decrypt2(new byte[]{}, 77).equalsIgnoreCase(manufacturer);

                        if (brandMatched) {
                            selectedProvider = new threadCount();
                        } else {
                            if (SystemUtils.getRomName().toUpperCase().contains(StringDecrypt.decrypt2(new byte[]{}, 243))) {
                                selectedProvider = new containerView();
                            } else {
                                String fingerprint = Build.FINGERPRINT;
                                boolean fingerprintCheck;

                                // When Build.FINGERPRINT is empty, a system property is checked
                                // instead, and an empty property counts as no match.
                                if (!TextUtils.isEmpty(fingerprint)) {
                                    fingerprintCheck = fingerprint.contains(StringDecoder.decodeBytes(new byte[]{}, 55));
                                } else {
                                    String sysProp = SystemUtils.getSystemProperty(StringDecoder.decodeBytes(new byte[]{}, 184));
                                    fingerprintCheck = !TextUtils.isEmpty(sysProp) && sysProp.contains(StringDecrypt.decrypt2(new byte[]{}, 150));
                                }

                                if (fingerprintCheck) {
                                    selectedProvider = new BannerBinding();
                                } else if (SystemUtils.getRomName().toUpperCase().contains(StringDecoder.decodeBytes(new byte[]{}, 231))) {
                                    selectedProvider = new FallbackOaidProvider();
                                } else {
                                    selectedProvider = new AdLoader();
                                }
                            }
                        }
                    } else {
                        if (!SystemUtils.isLegacyRom() && CircleCrop.isAvailable(context)) {
                            selectedProvider = new CircleCrop();
                        }
                    }
                }
            }
        }

        provider = selectedProvider;
        // isSupported is asked only when a provider exists, so a null provider gives false without
        // a call.
        oaidSupported = provider != null && provider.isSupported(context);
        oaidCache = new SessionStore(context);
    }

    /**
     * Starts an asynchronous fetch of the device identifier
     */
    public void startFetch() {
        // compareAndSet lets exactly one concurrent caller through; the rest return at once.
        if (!fetchInProgress.compareAndSet(false, true)) {
            return;
        }

        Runnable fetchTask = new Runnable() {
            @Override
            public void run() {
                DeviceIdManager.runFetch(DeviceIdManager.this);
            }
        };

        // If the built name is empty, a fixed fallback name is used so the thread always gets a
        // non-empty name.
        String threadName = TextBuilderUtil.appendPair(new StringBuilder(), logTag, StringDecoder.decodeBytes(new byte[]{}, 99));

        if (TextUtils.isEmpty(threadName)) {
            threadName = StringDecoder.decodeBytes(new byte[]{}, 178);
        }

        new Thread(new actionCallback(fetchTask, threadName), threadName).start();
    }

    /**
     * Fetches the OAID from the appropriate provider and manages caching
     */
    public final void fetchOaid() {
        // Logs before taking the lock, so a caller blocked behind another fetch has already
        // logged.
        ApmLogger.log(logTag, StringDecrypt.decrypt2(new byte[]{}, 179), null);
        try {
            fetchLock.lock();

            ApmLogger.log(logTag, StringDecoder.decodeBytes(new byte[]{}, 111), null);
            // Loading the cache first means listeners still get the earlier OAID when the provider
            // returns nothing.
            extras cachedInfo = oaidCache.loadSession();
            ApmLogger.log(logTag, StringDecrypt.decrypt2(new byte[]{}, 136) + cachedInfo, null);

            if (cachedInfo != null) {
                currentOaid = cachedInfo.oaid;
                oaidExtras = cachedInfo.toMap();
            }

            // elapsedRealtime is monotonic, so the measured duration is unaffected by wall-clock
            // changes; the saved timestamp uses currentTimeMillis.
            long startTime = SystemClock.elapsedRealtime();
            String fetchedOaid;
            Boolean limitAdTracking;

            if (provider != null) {
                IdProvider.IdResult idResult = provider.fetchIdResult(appContext);

                if (idResult != null) {
                    fetchedOaid = idResult.oaid;
                    limitAdTracking = idResult.supported;

                    if (idResult instanceof CircleCrop.TimedResult) {
                        lastFetchTime = ((CircleCrop.TimedResult) idResult).timestamp;
                    }
                } else {
                    fetchedOaid = null;
                    limitAdTracking = null;
                }
            } else {
                fetchedOaid = null;
                limitAdTracking = null;
            }

            Pair<String, Boolean> oaidResult = new Pair<>(fetchedOaid, limitAdTracking);
            long fetchDuration = SystemClock.elapsedRealtime() - startTime;

            extras newSession = null;

            // A session is written only when an id was fetched; a null id leaves the cache alone
            // and keeps currentOaid from the cached session.
            if (oaidResult.first != null) {
                String sessionId = null;
                // Counter is the cached batchSize plus one: cached 4 gives 5; with no cache it
                // stays at -1 and the check below makes it 1, as it does for any result at or
                // below zero.
                int counter = -1;

                if (cachedInfo != null) {
                    sessionId = cachedInfo.sessionId;
                    counter = cachedInfo.batchSize + 1;
                }

                // Keeps the cached session id across fetches; a new random UUID is made only when
                // there is no cache or its id is empty.
                if (TextUtils.isEmpty(sessionId)) {
                    sessionId = UUID.randomUUID().toString();
                }

                if (counter <= 0) {
                    counter = 1;
                }

                newSession = new extras(oaidResult.first, sessionId, oaidResult.second, fetchDuration, System.currentTimeMillis(), counter, lastFetchTime);
                oaidCache.saveSession(newSession);
            }

            if (newSession != null) {
                currentOaid = newSession.oaid;
                oaidExtras = newSession.toMap();
            }

            ApmLogger.log(logTag, StringDecoder.decodeBytes(new byte[]{}, 134) + newSession, null);

        } finally {
            // Unlocking before notifying keeps listener callbacks out of the lock. Because this
            // sits in finally, listeners are notified even when the fetch throws, and currentOaid
            // may still be null.
            fetchLock.unlock();
            // snapshotListeners returns null when nobody is registered, and notifyListeners then
            // does nothing.
            notifyListeners(new Listener.Message2(currentOaid), snapshotListeners());
        }
    }

    @AnyThread
    public static void addListener(@Nullable Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }

        // Reads the static field once, so the null check and the message use the same value; a
        // listener added during a fetch can get both this replay and the fetch's notification.
        String oaid = currentOaid;
        if (oaid != null) {
            notifyListeners(new Listener.Message2(oaid), new Object[]{listener});
        }
    }

    /**
     * Static bridge that the Runnable in startFetch calls to run fetchOaid on the new thread.
     */
    public static void runFetch(DeviceIdManager manager) {
        manager.fetchOaid();
    }

    public static void removeListener(Listener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Each target is cast to Listener because the snapshot comes from toArray; a null message or a
     * null array means nothing is called.
     */
    public static void notifyListeners(@Nullable Listener.Message2 message, Object[] targets) {
        if (message != null && targets != null) {
            for (Object target : targets) {
                ((Listener) target).onMessage(message);
            }
        }
    }

    /**
     * Copies under the lock so that later add or remove calls cannot change the array being
     * iterated; returns null, not an empty array, when the list is empty.
     */
    public static Object[] snapshotListeners() {
        synchronized (listeners) {
            return listeners.size() > 0 ? listeners.toArray() : null;
        }
    }

    /**
     * Utility method to safely put a value in JSONObject
     * @param jsonData JSONObject to modify
     * @param key The key
     * @param value The value
     */
    public static void putSafely(JSONObject jsonData, String key, Object value) {
        // An empty or null key, or a null value, is skipped; a JSONException is printed, not
        // thrown.
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                jsonData.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Utility method to put value in Map if both key and value are not null
     * @param map Target map
     * @param key The key
     * @param value The value
     */
    public static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }
}
