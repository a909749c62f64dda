/*
 * Gathers device and install identifiers and caches each in a static field, so every instance in
 * the process shares the first non-empty result. Several getters read a raw value from the
 * platform, DeviceInfo or preferences, let the ValueResolver in codec resolve it, and append
 * suffix before caching. getAndroidId and getUuid create a random value when none is stored and
 * reconcile it, through the AccountListener, with a copy that persistToExternal keeps in a locked
 * file on external storage. The static helpers at the end obtain an identifier map from a
 * DeviceIdManager built by cacheFactory, waiting briefly for a fetch in progress.
 */
package analytics.event.dispatch;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import android.os.SystemClock;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import app.event.Listener;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Instance state only configures how values are resolved; the results themselves live in the
 * static caches below.
 */
public class DeviceIdProvider
  implements SdkMarker
{

  /**
   * Process-wide caches; each getter returns its cache once it is non-empty, so later resolver or
   * config changes do not alter an identifier already cached.
   */
  public static String cachedDeviceId;
  public static String cachedSubscriberId;
  /**
   * Volatile so that writes from updateAdvertisingId and registerUser are seen by threads calling
   * getAdvertisingId.
   */
  public static volatile String cachedAdvertisingId;
  public static String cachedUuid;
  public static String[] cachedAccounts;
  public static JSONArray cachedAppList;
  public static String cachedAndroidId;

  public final likeButton config;
  public final Context appContext;
  public ValueResolver codec;
  public final AccountListener accountListener;
  /**
   * Appended to each identifier before caching; it is "" unless the template enables suffixes, in
   * which case identifiers are left unchanged.
   */
  public final String suffix;

  public DeviceIdProvider(final Context context, likeButton config,
                   AccountListener accountListener) {

    this.config = config;
    this.suffix = config.template.isSuffixEnabled() ? StringDecoder.decodeBytes(new byte[]{}, 107) : "";
    this.appContext = context.getApplicationContext();

    // Handed to FetchTask, which runs on its own thread so the constructor does not wait for it.
    CacheFiles cacheFiles = new CacheFiles();
    this.accountListener = accountListener;
    // Preferences-backed resolver named by the template; it shares this provider's
    // AccountListener.
    this.codec = new PrefsStore(
            appContext, config.template.getPrefsName());
    this.codec.listener = accountListener;

    // 在子线程中运行获取任务
    if(!config.template.isFetchEnabled()) {
      FetchTask task = new FetchTask(cacheFiles);
      new Thread(task).start();
    }

    // Applies the template's initial account; setAccount does nothing if accountListener is null.
    this.setAccount(config.template.getAccount());
  }

  /**
   * Returns a value already stored in a file on external storage, or stores storedValue there and
   * returns it. If the storage state differs from the decoded expected state, or the directory
   * does not exist, storedValue is returned and nothing is written. Any exception is logged and
   * also yields storedValue.
   */
  public static String persistToExternal(String key,
                                          String storedValue) {
    String externalStorageState = Environment.getExternalStorageState();
    String mounted = StringDecrypt.decrypt2(new byte[]{}, 169);
    if (!mounted.equals(externalStorageState)) {
      return storedValue;
    }

    RandomAccessFile raf = null;
    FileLock lock = null;
    try {
      StringBuilder builder = new StringBuilder();
      builder.append(Environment.getExternalStorageDirectory().getPath());
      String encoded = StringDecoder.decodeBytes(new byte[]{}, 131);
      String s = "";
      try {
        // Flag 2 is Base64.NO_WRAP; if decoding fails, s stays "" and the path is built from the
        // storage root alone.
        s = new String(Base64.decode(
                encoded.getBytes(StringDecrypt.decrypt2(new byte[]{}, 66)), 2));
      } catch (Exception e) {
      }
      builder.append(s);
      String dir = builder.toString();
      String filePath =
              (new StringBuilder()).append(dir)
                      .append(StringDecoder.decodeBytes(new byte[]{}, 144))
                      .append(key).toString();
      File file = new File(dir);
      if (!file.exists()) {
        return storedValue;
      }

      file = new File(filePath);
      raf = new RandomAccessFile(file, StringDecoder.decodeBytes(new byte[]{}, 71));
      // An exclusive lock on the channel keeps a concurrent reader in another process from seeing
      // a half-written value.
      lock = raf.getChannel().lock();
      if (file.isFile()) {
        // A read counts only if it returns 1 to 128 bytes. An empty file, or one holding 129 bytes
        // or more, is treated as having no value and can be overwritten below.
        byte[] data = new byte[129];
        int read = raf.read(data, 0, data.length);
        if (read > 0 && read < data.length) {
          String externalValue =
                  new String(data, 0, read, StringDecoder.decodeBytes(new byte[]{}, 135));
          if (StringUtils.isNotEmpty(externalValue)) {
            return externalValue;
          }
        }
      }

      // A null or empty storedValue is never written. Calls with null therefore only read.
      // Truncating first keeps a shorter value from leaving trailing bytes of an older one.
      if (!TextUtils.isEmpty(storedValue)) {
        byte[] bytes = storedValue.getBytes(StringDecrypt.decrypt2(new byte[]{}, 14));
        raf.setLength(0);
        raf.write(bytes);
      }
    } catch (Exception e) {
      DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 244), e);
    } finally {
      // The lock is released before the file is closed. Failures in either step are ignored, so
      // the return value is unaffected.
      if (lock != null)
        try {
          lock.release();
        } catch (Exception e) {
        }
      if (raf != null)
        try {
          raf.close();
        } catch (Exception e) {
        }
    }
    return storedValue;
  }

  /**
   * Uses the template's custom id when telephony is disabled, otherwise
   * TelephonyManager.getDeviceId. A failure in that call gives null, which codec then resolves. A
   * null or empty result is stored in the cache but fails the isEmpty check, so the next call
   * repeats the lookup.
   */
  public String getDeviceId2() {
    if (!TextUtils.isEmpty(cachedDeviceId)) {
      return cachedDeviceId;
    }

    try {
      String imei;
      if (!config.template.useTelephony()) {
        imei = config.template.getCustomDeviceId();
      } else {
        if (appContext == null) {
          imei = null;
        } else {
          try {
            TelephonyManager tm = (TelephonyManager) appContext
                    .getSystemService(StringDecoder.decodeBytes(new byte[]{}, 199));
            imei = tm.getDeviceId();
          } catch (Exception e) {
            e.printStackTrace();
            imei = null;
          }
        }
      }
      imei = codec.resolveNullableString(null, imei);
      if (!TextUtils.isEmpty(imei)) {
        imei = imei.concat(suffix);
      }
      cachedDeviceId = imei;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return cachedDeviceId;
  }

  /**
   * The array from DeviceInfo is serialised, resolved by codec as a string, and parsed again, so
   * codec can replace the whole list. The cache test is a null check only, so even an empty array
   * stays cached for good.
   */
  public JSONArray getInstalledApps() {
    if (cachedAppList != null) {
      return cachedAppList;
    }
    try {
      JSONArray appList = DeviceInfo.getDeviceIdInfos(appContext);
      String def = appList.toString();
      String s = codec.resolveJsonArray(null, def);
      appList = new JSONArray(s);

      // With a suffix set, each object that has a non-empty value under one decoded key loses
      // another decoded key and gets a third one holding that value plus suffix. Entries that are
      // not objects are skipped.
      if (!TextUtils.isEmpty(suffix)) {
        int len = appList.length();
        if (len != 0) {
          String seq = suffix;
          for (int i = 0; i < len; i++) {
            JSONObject item = appList.optJSONObject(i);
            if (item == null) {
              continue;
            }

            String packageName = item.optString(StringDecoder.decodeBytes(new byte[]{}, 180));
            if (!TextUtils.isEmpty(packageName)) {
              item.remove(StringDecoder.decodeBytes(new byte[]{}, 126));
              item.put(StringDecrypt.decrypt2(new byte[]{}, 245), packageName.concat(seq));
            }
          }
        }
      }
      cachedAppList = appList;

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return cachedAppList;
  }

  /**
   * Changes the resolver prefix first, so the value shown in the log line is resolved under the
   * new prefix.
   */
  public void setUserId(String userId) {

    codec.setPrefix(userId);


    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 242)
            + userId
            + StringDecoder.decodeBytes(new byte[]{}, 7)
            + cachedAdvertisingId
            + StringDecrypt.decrypt2(new byte[]{}, 213)
            + codec.resolveNonBlankString("", ""), null);
  }

  /**
   * Each user id is recorded once, under a decoded prefix followed by the id, in the template's
   * preferences. On the first call it sets that flag, drops one decoded entry if either of two
   * decoded keys exists, and resets codec's prefix. Repeat calls only log. Empty ids return before
   * anything changes.
   */
  public void registerUser(Context context, String userId) {

    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 200)
            + userId
            + StringDecoder.decodeBytes(new byte[]{}, 85)
            + cachedAdvertisingId
            + StringDecrypt.decrypt2(new byte[]{}, 172)
            + codec.resolveNonBlankString("", ""), null);

    if (TextUtils.isEmpty(userId)) {
      return;
    }

    // Clearing the cache makes the next getAdvertisingId resolve the id again through codec.
    cachedAdvertisingId = null;

    String registeredUserId = StringDecrypt.decrypt2(new byte[]{}, 181) + userId;
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences settings = context.getSharedPreferences(config.template.getPrefsName(), 0);
    boolean registered = settings.getBoolean(registeredUserId, false);
    if (!registered) {
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean(registeredUserId, true);
      if (settings.contains(StringDecrypt.decrypt2(new byte[]{}, 235))) {
        editor.remove(StringDecoder.decodeBytes(new byte[]{}, 52));
      }
      if (settings.contains(StringDecoder.decodeBytes(new byte[]{}, 129))) {
        editor.remove(StringDecoder.decodeBytes(new byte[]{}, 52));
      }
      // apply writes asynchronously. The in-memory preferences already hold the flag, so an
      // immediate repeat call sees it.
      editor.apply();

      codec.setPrefix(StringDecrypt.decrypt2(new byte[]{}, 123));
      if (DebugLog.enabled) {
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 189)
                + userId
                + StringDecrypt.decrypt2(new byte[]{}, 69), null);

      }
      return;
    }

    if (DebugLog.enabled) {
      DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 130)
              + userId
              + StringDecrypt.decrypt2(new byte[]{}, 156), null);

    }
  }

  /**
   * Uses Settings.Secure when it gives a usable value, resolved through codec. If that value is
   * empty or equals a decoded value, it falls back to an id saved in a private preferences file,
   * and generates a new one if none is saved. Only a non-empty result is cached.
   */
  public String getAndroidId(boolean fromPersist) {
    if (!TextUtils.isEmpty(cachedAndroidId)) {
      return cachedAndroidId;
    }

    String storedId = null;
    try {
      storedId = Settings.Secure.getString(appContext.getContentResolver(),
              StringDecoder.decodeBytes(new byte[]{}, 119));
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    try {
      if (!StringUtils.isNotEmpty(storedId) || StringDecoder.decodeBytes(new byte[]{}, 78).equals(storedId)) {
        SharedPreferences settings
                = appContext.getSharedPreferences(StringDecrypt.decrypt2(new byte[]{}, 111), 0);
        String savedId = settings.getString(StringDecrypt.decrypt2(new byte[]{}, 132), null);
        if (StringUtils.isNotEmpty(savedId)) {
          // The listener's return value is ignored here; the saved id is kept.
          accountListener.resolveAccountValue(savedId, null);
          storedId = savedId;
        } else {

          SecureRandom random = new SecureRandom();
          // 将生成的随机数转换成十六进制字符串
          String newId = new BigInteger(80, random).toString(16);
          if (newId.charAt(0) == '-') {
            newId = newId.substring(1);
          }
          // Short ids are left-padded with 'F' to 13 characters. For example, "abc" (3 chars) gets
          // 10 F's and becomes "FFFFFFFFFFabc". Ids of 13 or more characters are kept as they are.
          int maxLen = 13;
          int len = newId.length();
          if (maxLen - len > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = maxLen - len; i > 0; i--) {
              stringBuilder.append('F');
            }
            newId = stringBuilder.append(newId).toString();
          }

          // 尝试从外部存储中读取已保存的值
          if (fromPersist) {
            String key = StringDecrypt.decrypt2(new byte[]{}, 251);
            // Passing null reads the external copy without writing it. The listener then picks
            // between that copy and newId, and any non-empty answer replaces newId.
            String value = persistToExternal(key, null);
            String s = accountListener.resolveAccountValue(value, newId);
            if (StringUtils.isNotEmpty(s)) {
              newId = s;
            }
          }
          SharedPreferences.Editor editor = settings.edit();
          editor.putString(StringDecoder.decodeBytes(new byte[]{}, 100), newId);
          // commit writes synchronously, so the new id is on disk before it is returned and
          // cached.
          editor.commit();
          storedId = newId;
        }
      } else {
        storedId = codec.resolveStringValue(null, storedId);
      }
    } catch (Exception e) {
      DebugLog.log("", e);
    }

    if (!TextUtils.isEmpty(storedId)) {
      storedId = TextBuilderUtil.newBuilder(storedId)
              .append(suffix)
              .toString();
    }

    if (!TextUtils.isEmpty(storedId)) {
      cachedAndroidId = storedId;
    }

    return storedId;
  }

  /**
   * Loads a UUID from a private preferences file, or creates a random one and lets
   * storeAccountValue reconcile it with the external copy; a non-empty reply from the listener
   * wins. Any exception returns "" without touching the cache, so the next call tries again.
   */
  public String getUuid() {
    if (!TextUtils.isEmpty(cachedUuid)) {
      return cachedUuid;
    }

    String uuid = "";
    try {
      SharedPreferences sharedPref =
              appContext.getSharedPreferences(
                      StringDecrypt.decrypt2(new byte[]{}, 12), 0);
      uuid = sharedPref.getString(StringDecrypt.decrypt2(new byte[]{}, 231), null);
      if (StringUtils.isNotEmpty(uuid)) {
        // Only notifies the listener; its return value is discarded.
        accountListener.storeAccountValue(uuid, null);
      } else {
        uuid = UUID.randomUUID().toString();


        // 尝试从外部存储中读取已保存的值
        String key = StringDecoder.decodeBytes(new byte[]{}, 132);
        String persistedString = persistToExternal(key, null);
        String s = accountListener.storeAccountValue(persistedString, uuid);
        if (StringUtils.isNotEmpty(s)) {
          uuid = s;
        }

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(StringDecrypt.decrypt2(new byte[]{}, 83), uuid);
        editor.commit();
      }
    } catch (Exception e) {
      DebugLog.log("", e);
      return "";
    }

    if (!TextUtils.isEmpty(uuid)) {
      uuid = uuid.concat(suffix);
    }
    cachedUuid = uuid;
    return cachedUuid;
  }

  /**
   * The serial number from DeviceInfo is resolved by codec. A null or empty result is cached but
   * fails the isEmpty check, so the lookup repeats.
   */
  public String getSubscriberId() {
    if (!TextUtils.isEmpty(cachedSubscriberId)) {
      return cachedSubscriberId;
    }

    try {
      String s = DeviceInfo.getSerialNumber(appContext);
      cachedSubscriberId = codec.resolveNonEmptyString(null, s);
      if (!TextUtils.isEmpty(cachedSubscriberId)) {
        cachedSubscriberId = cachedSubscriberId.concat(suffix);
      }

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return cachedSubscriberId;
  }

  /**
   * Blank ids, and ids equal to the cached one, are ignored. Otherwise codec resolves the new id
   * against the current cache.
   */
  public void updateAdvertisingId(String advertisingId) {
    if (!StringUtils.isNotBlank(advertisingId)||
            StringUtils.equals(advertisingId, cachedAdvertisingId)) {
      return;
    }

    cachedAdvertisingId = codec.resolveNonBlankString(advertisingId, cachedAdvertisingId);
  }

  /**
   * The ICC ids from DeviceInfo are resolved by codec, and null becomes an empty array. The cache
   * test needs length > 0, so an empty result is looked up again each time. With Java string
   * concatenation, a null element becomes "null" plus suffix.
   */
  public String[] getAccounts() {
    if (cachedAccounts != null && cachedAccounts.length > 0) {
      return cachedAccounts;
    }

    try {
      String[] arr = DeviceInfo.getIccIds(appContext);
      arr = codec.resolveStringArray(null, arr);
      if (arr == null) {
        arr = new String[0];
      }
      int len = arr.length;
      for (int i = 0; i < len; i++) {
        arr[i] = arr[i] + suffix;
      }
      cachedAccounts = arr;

    } catch (Exception e) {
      DebugLog.log("", e);
      return null;
    }

    return cachedAccounts;
  }

  public String getSerial() {
    throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 119));
  }

  /**
   * With nothing cached, codec resolves the id from two empty strings, and its result is cached as
   * is.
   */
  public String getAdvertisingId() {
    if (!TextUtils.isEmpty(cachedAdvertisingId)) {
      return cachedAdvertisingId;
    }

    cachedAdvertisingId = codec.resolveNonBlankString("", "");
    return cachedAdvertisingId;
  }

  public void setAccount(Account account) {
    if(accountListener == null){
      return;
    }

    accountListener.onAccountChanged(account);
  }

    /**
     * Class name plus a decoded tail; it prefixes the APM timing lines below.
     */
    public static final String logTag = DeviceIdProvider.class.getSimpleName() + StringDecrypt.decrypt2(new byte[0], 10);
    /**
     * create receives the arguments passed to get, and objArr[0] must be a Context.
     */
    public static LazyProvider<DeviceIdManager> cacheFactory = new LazyProvider() {
        @Override
        public Object create(Object...objArr) {
            return new DeviceIdManager((Context) objArr[0]);
        }
    };

    /**
     * Reads the id through PrefsReader and logs how many milliseconds the read took, measured with
     * elapsedRealtime.
     */
    @WorkerThread
    public static String loadIdFromPreferences(SharedPreferences sharedPreferences) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        String strReadId = PrefsReader.INSTANCE.readId(sharedPreferences);
        ApmLogger.log(StringDecrypt.decrypt2(new byte[0], 226), logTag + StringDecrypt.decrypt2(new byte[0], 234) + (SystemClock.elapsedRealtime() - jElapsedRealtime) + StringDecrypt.decrypt2(new byte[0], 70), null);
        return strReadId;
    }

    @Nullable
    @WorkerThread
    public static Map fetchIdMap(@NonNull Context context) {
        Map<String, String> idMap;
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        DeviceIdManager manager = cacheFactory.get(context);
        if (!manager.oaidSupported) {
            idMap = null;
        } else {
            manager.startFetch();
            ApmLogger.log(DeviceIdManager.logTag, StringDecoder.decodeBytes(new byte[0], 127) + 100);
            if (manager.oaidExtras == null) {
                long jElapsedRealtime2 = SystemClock.elapsedRealtime();
                boolean zTryLock = false;
                // Wait up to 100 ms for a fetch that holds the lock
                try {
                    zTryLock = manager.fetchLock.tryLock(100, TimeUnit.MILLISECONDS);
                    ApmLogger.log(DeviceIdManager.logTag, StringDecoder.decodeBytes(new byte[0], 111) + zTryLock + StringDecrypt.decrypt2(new byte[0], 140) + (SystemClock.elapsedRealtime() - jElapsedRealtime2) + StringDecrypt.decrypt2(new byte[0], 199), null);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, and oaidExtras is returned in whatever
                    // state it is.
                    e.printStackTrace();
                } finally {
                    if (zTryLock) {
                        manager.fetchLock.unlock();
                    }
                }
            }
            ApmLogger.log(DeviceIdManager.logTag, TextBuilderUtil.newBuilder(StringDecrypt.decrypt2(new byte[0], 8)).append(manager.oaidExtras).toString());
            idMap = manager.oaidExtras;
        }
        ApmLogger.log(StringDecrypt.decrypt2(new byte[0], 43), logTag + StringDecoder.decodeBytes(new byte[0], 111) + (SystemClock.elapsedRealtime() - jElapsedRealtime) + StringDecoder.decodeBytes(new byte[0], 4), null);
        return idMap;
    }

    @AnyThread
    @Nullable
    public static String optIdFromJson(@Nullable JSONObject jSONObject) {
        // optString with a null fallback returns null when the decoded key is absent.
        if (jSONObject != null) {
            return jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 87), null);
        }
        return null;
    }

    /**
     * Listeners are held by DeviceIdManager's static registry, not by this provider.
     */
    public static void registerListener(Listener listener) {
        DeviceIdManager.addListener(listener);
    }

    @AnyThread
    public static void unregisterListener(@Nullable Listener listener) {
        DeviceIdManager.removeListener(listener);
    }
}
