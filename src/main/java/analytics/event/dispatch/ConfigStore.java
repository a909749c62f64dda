/*
 * Keeps one shared JSON header of device, app and identity values, and persists selected entries
 * to preferences and storage. runTasks builds a fixed list of collector tasks once, runs them
 * against a copy of the header, then swaps the copy in and decides whether loading is complete.
 * Every write goes through putIfChanged, which replaces the header reference with an updated copy
 * instead of mutating it, so readers always hold a consistent snapshot. Getters such as getVersion
 * call runTasks again when a value is missing. handleResponse, syncIds, replaceIds and addId
 * update header values and stored values as server data and local IDs change.
 */
package analytics.event.dispatch;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;
import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置/身份中心：负责把“头相关数据”统一收集到 header（JsonObject），
 * 并提供访问/落盘能力。
 */
public class ConfigStore {

    /**
     * Collector tasks, filled exactly once by the first runTasks call under a lock on this list
     * and reused by every later call.
     */
    public final ArrayList<JsonConfig> tasks = new ArrayList<JsonConfig>(32);
    /**
     * Replaced as a whole, never edited in place: putIfChanged and runTasks build a new JSONObject
     * and assign it, and volatile makes the new reference visible to other threads.
     */
    @NonNull
    public volatile JSONObject header;
    public final AppConfig config;
    public final SharedPreferences prefs;
    public final Context context;
    /**
     * Set only at the end of runTasks; getters read header values only when this is true and
     * otherwise fall back to storage or retry.
     */
    public volatile boolean loaded;
    /**
     * Set by handleResponse when the response's integer flag is greater than zero.
     */
    public boolean newUser;

    /** 因权限异常连续失败的次数 */
    public int failCount = 0;
    /**
     * Read from preferences once in the constructor; isEnabled reports its inverse and is not
     * refreshed later.
     */
    public boolean disabled = false;
    /**
     * handleResponse casts this to IdentityManager without checking, so it requires that type
     * there; clearStoredId checks first.
     */
    public SdkMarker source;

    /** 加载完成时必须非空的 header 键 */
    public static final String[] requiredKeys = new String[]{};

    /**
     * Leaves header empty and loaded false, so getters use their storage fallbacks until the first
     * successful runTasks.
     */
    public ConfigStore(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        prefs = config.prefs;
        header = new JSONObject();
        source = ConfigFactory.create(context, config);
        disabled = prefs.getBoolean(StringDecrypt.decrypt2(new byte[]{}, 98), false);
    }

    /**
     * Writes to storage only when putIfChanged reports a change, so repeating the same ids costs
     * no storage write.
     */
    public void persistIds(String ids) {
        if (putIfChanged(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 184), ids)) {
            TextBuilderUtil.putStringPref(config.storage, StringDecoder.decodeBytes(new byte[]{}, 210), ids);
        }
    }

    /**
     * Appends id to the separated id list in the header unless it is already present. Example: the
     * list holds a and b; adding b logs and returns, while adding c persists the three-item list
     * and reports it against the local ids. Synchronized so two concurrent adds cannot each read
     * the old list and lose one append.
     */
    public final synchronized void addId(String id) {
        String ids = header.optString(StringDecoder.decodeBytes(new byte[]{}, 194));
        boolean find = false;
        if (!TextUtils.isEmpty(ids)) {
            // String.split treats the separator as a regular expression; empty pieces are skipped
            // by the check below.
            String[] idArray = ids.split(StringDecrypt.decrypt2(new byte[]{}, 106));
            for (String value : idArray) {
                if (!TextUtils.isEmpty(value) && value.equals(id)) {
                    find = true;
                    break;
                }
            }
        }
        if (find) {
            if (DebugLog.enabled) {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 192) + ids, null);
            }
            return;
        }
        if (TextUtils.isEmpty(ids)) {
            ids = id;
        } else {
            ids += StringDecoder.decodeBytes(new byte[]{}, 126) + id;
        }
        persistIds(ids);
        reportIds(ids, config.getLocalIds());
    }

    public String getClientId() {
        return header.optString(StringDecrypt.decrypt2(new byte[]{}, 85), "");
    }

    /**
     * Routes the account to the current source's listener when that source is an IdentityManager,
     * and otherwise parks it in ConfigFactory; DeviceInfo gets a cached copy in both cases.
     */
    public void setAccount(Account account) {
        if (ConfigFactory.currentSource instanceof IdentityManager) {
            AccountListener listener = ((IdentityManager) ConfigFactory.currentSource).accountListener;
            if (listener != null) {
                listener.onAccountChanged(account);
            }
        } else {
            ConfigFactory.currentAccount = account;
        }
        DeviceInfo.cachedAccount = account;
    }

    /**
     * Returns the header's integer version, re-running all tasks up to three times while it is
     * missing. Stays -1 when every attempt fails to load or the key stays absent. Each retry runs
     * the full task list, so this can be slow.
     */
    public int getVersion() {
        int version = -1;
        if (loaded) {
            version = header.optInt(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 96), -1);
        }
        for (int i = 0; i < 3; i++) {
            if (version == -1) {
                runTasks();
                if (loaded) {
                    version = header.optInt(StringDecoder.decodeBytes(new byte[]{}, 215), -1);
                }
            } else {
                break;
            }
        }
        return version;
    }

    /**
     * Get cached user id.
     *
     * @return The user id.
     */
    public String getCachedUserId() {
        // Before loading, reads the stored value instead; that call returns null, not an empty
        // string, when nothing is stored.
        if (loaded) {
            return header.optString(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 187), "");
        } else if (config != null) {
            return config.storage.getString(StringDecrypt.decrypt2(new byte[]{}, 20), null);
        }
        return "";
    }

    public String getSessionKey() {
        return header.optString(StringDecrypt.decrypt2(new byte[]{}, 91), "");
    }

    /**
     * When loaded, returns the nested object from the header, or null if the key is absent or not
     * an object. Otherwise parses the stored string, and an unparsable string ends in the catch
     * with null.
     */
    public final JSONObject getCachedHeader() {
        JSONObject headJSON = null;
        if (loaded) {
            headJSON = header.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 182));
        } else if (config != null) {
            try {
                headJSON = new JSONObject(config.storage.getString(StringDecoder.decodeBytes(new byte[]{}, 227),
                        null));
            } catch (Exception e) {
                // Has exception means there is no cached header
            }
        }
        return headJSON;
    }

    /**
     * 将 value 写入配置项 string 内
     *
     * @return boolean 值是否发生变化
     */
    public final boolean putIfChanged(String key, Object value) {
        boolean changed = false;
        Object prevValue = header.opt(key);
        if ((value != null && !value.equals(prevValue)) || (value == null && prevValue != null)) {
            changed = true;
            synchronized (this) {
                try {
                    JSONObject headerJson = header;
                    JSONObject jsonObject = new JSONObject();
                    StringUtils.copyJson(jsonObject, headerJson);
                    jsonObject.put(key, value);
                    header = jsonObject;
                } catch (JSONException e) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 114), e);
                }
            }
        }
        // Logged for every call, changed or not.
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 145) + key + StringDecoder.decodeBytes(new byte[]{},
                145) + prevValue + StringDecoder.decodeBytes(new byte[]{}, 124) + value, null);
        return changed;
    }

    /**
     * 执行所有任务项（输出：更新 header）
     *
     * @return 当前 Loader 加载的配置是否完整
     */
    public boolean runTasks() {
        // failInfoCount counts SecurityExceptions from non-required tasks; defaultValue counts
        // non-required tasks still disabled after their run.
        int failInfoCount = 0;
        boolean load = true;
        int defaultValue = 0;
        boolean blocking = false;
        // 任务列表只初始化一次
        synchronized (tasks) {
            if (tasks.size() == 0) {
                tasks.add(new SystemInfoCollector(context));
                tasks.add(new DeviceTask(context, config));
                tasks.add(new SimTask(context));
                tasks.add(new NetworkTask(context));
                tasks.add(new IdTask(context, config, this));
                tasks.add(new SyncRetryTask(context));
                tasks.add(new AppInfoTask(context, config));
                tasks.add(new ProcessTask());
                tasks.add(new IdentityCollector(context, config, this));
                tasks.add(new CpuTask(context));
                tasks.add(new BatteryTask(context));
                tasks.add(new SettingsTask(context, this));
                tasks.add(new MemoryTask(context));
                tasks.add(new ScreenTask(context, config));
                tasks.add(new JsonFieldWriter(config));
                tasks.add(new MetaDataCollector(context));
            }
        }
        JSONObject headerJson = header;
        // Working copy the tasks write into; it shadows the config field for the rest of this
        // method.
        JSONObject config = new JSONObject();
        StringUtils.copyJson(config, headerJson);
        for (JsonConfig task : tasks) {
            // A task runs when it is not yet enabled or is optional; an enabled, non-optional task
            // runs again only when shouldSkipTask returns true. Because of short-circuiting,
            // shouldSkipTask is called and logs only in that last case. parseJson's result becomes
            // the task's enabled flag.
            if (!task.enabled || task.optional || shouldSkipTask(task)) {
                try {
                    task.enabled = task.parseJson(config);
                } catch (JSONException e) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 78), e);
                } catch (SecurityException e) {
                    // SecurityExceptions from required tasks are dropped without counting. Once
                    // failCount exceeds 10, a failing non-required task is marked enabled so it
                    // stops holding back load.
                    if (!task.required) {
                        failInfoCount += 1;
                        DebugLog.log(TextBuilderUtil.newBuilder(StringDecoder.decodeBytes(new byte[]{}, 208))
                                .append(failCount).toString(), e);
                        if (!task.enabled && failCount > 10) {
                            task.enabled = true;
                        }
                    }
                }
                if (!task.enabled && !task.required) {
                    defaultValue += 1;
                }
            }
            // Required tasks never make load false; only a non-required task left disabled does.
            load &= task.enabled || task.required;
        }
        if (load) {
            String key;
            // Each listed key must be non-empty in the working copy for load to stay true; with
            // the list empty this check adds nothing.
            for (String value1 : requiredKeys) {
                key = value1;
                boolean valueEmpty = TextUtils.isEmpty(config.optString(key));
                load &= !valueEmpty;
                if (valueEmpty) {
                    DebugLog.log(TextBuilderUtil.newBuilder(StringDecoder.decodeBytes(new byte[]{},
                            205)).append(this.loaded).append(StringDecoder.decodeBytes(new byte[]{},
                            207)).append(key).toString(), null);
                }
            }
        }
        // After the swap, every value from the previous header is written back through
        // putIfChanged, so earlier values win over fresh task output while keys that only the
        // tasks produced are kept. Example: previous {a:1}, tasks produce {a:2, b:3}, and the
        // result is {a:1, b:3}.
        JSONObject cacheConfig = header;
        header = config;
        Iterator<String> cacheIterator = cacheConfig.keys();
        while (cacheIterator.hasNext()) {
            String key = cacheIterator.next();
            putIfChanged(key, cacheConfig.opt(key));
        }
        this.loaded = load;
        if (DebugLog.enabled) {
            DebugLog.log(TextBuilderUtil.newBuilder(StringDecoder.decodeBytes(new byte[]{}, 53)).append(loaded)
                    .append(StringDecoder.decodeBytes(new byte[]{}, 221)).append(failCount)
                    .append(StringDecrypt.decrypt2(new byte[]{}, 58)).append(this.header.toString()).toString(), null);
        } else {
            DebugLog.log(TextBuilderUtil.newBuilder(StringDecoder.decodeBytes(new byte[]{}, 48)).append(loaded)
                    .append(StringDecoder.decodeBytes(new byte[]{}, 84)).append(failCount).toString(), null);
        }
        // Blocking means permission failures happened and match the number of non-required tasks
        // left disabled. Each blocking pass adds 1 to failCount, plus 10 when getMatchState is not
        // 0. Example: from 0 with match state 2, one pass gives 11, so the next pass force-enables
        // failing tasks; with match state 0 it takes 11 blocking passes.
        blocking = failInfoCount > 0 && failInfoCount == defaultValue;
        if (blocking) {
            failCount += 1;
            int deviceId = getMatchState();
            if (deviceId != 0) {
                failCount += 10;
            }
        }
        // Listeners are notified on every successful load, not only on the first.
        if (loaded) {
            ListenerDispatcher.getInstance().onLog(AppLog.getDid(), getUniqueId(), getSessionKey());
        }
        return loaded;
    }

    /**
     * 获取当前加载的配置项
     */
    @Nullable
    public JSONObject getConfig() {
        // Returns null until a runTasks call has completed loading.
        return loaded ? header : null;
    }

    /**
     * Intersects the cached id list with the ids found in the response plus the local ids,
     * persists the result, and reports it if the string changed. Example: cached {x,y,z}, response
     * yields {x}, local {y}, and the kept list is {x,y}. A null response is logged but still runs,
     * so only local ids survive. Nothing happens when the cached list is empty.
     */
    public final synchronized void syncIds(JSONObject response) {
        if (response == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 16), null);
        }
        String ids = header.optString(StringDecrypt.decrypt2(new byte[]{}, 191));
        if (!TextUtils.isEmpty(ids)) {
            Set<String> cachedIdSet = splitToSet(ids);
            Set<String> newIdSet = new HashSet<>();
            if (response != null) {
                String key;
                Iterator iterator = response.keys();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if ((obj instanceof String)) {
                        key = (String) obj;
                        if (!TextUtils.isEmpty(key)) {
                            try {
                                // optString yields an empty string when the field is missing; that
                                // entry never matches because splitToSet drops empty ids. Values
                                // that are not objects throw, and the catch logs and skips them.
                                newIdSet.add(response.getJSONObject(key).optString(StringDecrypt.decrypt2(new byte[]{}, 172)));
                            } catch (JSONException e) {
                                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 46), e);
                            }
                        }
                    }
                }
            }
            String newLocalIds = config.getLocalIds();
            newIdSet.addAll(splitToSet(newLocalIds));
            cachedIdSet.retainAll(newIdSet);
            // HashSet order is unspecified, so the joined string can differ from the cached one
            // even with the same members, and that still triggers a report.
            String mergedIds = joinIds(cachedIdSet);
            persistIds(mergedIds);
            if (!TextUtils.equals(ids, mergedIds)) {
                reportIds(mergedIds, newLocalIds);
            }
        }
    }

    /**
     * Swaps the previous local ids for the new ones inside the header's id list, keeping ids from
     * other sources. Example: header {a,b,c}, old local {b}, new ids "d", and the result is
     * {a,c,d}. The old local ids must be read before setLocalIds overwrites them.
     */
    public synchronized void replaceIds(String ids) {
        Set<String> localSet = splitToSet(this.config.getLocalIds());
        Set<String> idsSet = this.splitToSet(this.header.optString(StringDecoder.decodeBytes(new byte[]{}, 175)));
        idsSet.removeAll(localSet);
        idsSet.addAll(this.splitToSet(ids));
        this.config.setLocalIds(ids);
        persistIds(this.joinIds(idsSet));
    }

    /**
     * 将 cachedConfig 写入配置项
     */
    public final void saveCachedConfig(JSONObject cache) {
        // A null cache removes the header entry, and storage then gets an empty string, which
        // getCachedHeader cannot parse and treats as no cached header.
        if (putIfChanged(StringDecrypt.decrypt2(new byte[]{}, 225), cache)) {
            config.storage.edit()
                    .putString(StringDecrypt.decrypt2(new byte[]{}, 206), cache != null ? cache.toString() : "")
                    .apply();
        }
    }

    /**
     * Same retry pattern as getVersion, up to three runTasks calls, but missing is null instead of
     * -1.
     */
    public String getSnapshotVersion() {
        String version = null;
        if (loaded) {
            version = header.optString(StringDecoder.decodeBytes(new byte[]{}, 157), null);
        }
        for (int i = 0; i < 3; i++) {
            if (version == null) {
                runTasks();
                if (loaded)
                    version = header.optString(StringDecrypt.decrypt2(new byte[]{},
                            227), null);
            } else {
                break;
            }
        }
        return version;
    }

    /**
     * 设置 id，发生变化时写入存储
     *
     * @return id 是否发生变化
     */
    public boolean setDeviceId(String id) {
        // Storage is written only on a change, and the return value lets callers skip follow-up
        // work when the id is unchanged.
        if (putIfChanged(StringDecoder.decodeBytes(new byte[]{}, 241), id)) {
            TextBuilderUtil.putStringPref(config.storage, StringDecoder.decodeBytes(new byte[]{}, 132), id);
            return true;
        }
        return false;
    }

    public String getUniqueId() {
        return header.optString(StringDecoder.decodeBytes(new byte[]{}, 223), "");
    }

    /**
     * 根据返回的数据更新 header 和本地存储
     *
     * @param response 返回的数据
     */
    public boolean handleResponse(final JSONObject response, String oldDid, String oldIid, String oldUserId, String oldSsid, String oldBdDid) {
        if (DebugLog.enabled) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 254) + oldDid + StringDecoder.decodeBytes(new byte[]{},
                    117) + oldIid + StringDecrypt.decrypt2(new byte[]{}, 137) + oldUserId + StringDecoder.decodeBytes(new byte[]{},
                    59) + oldSsid + StringDecrypt.decrypt2(new byte[]{}, 118) + oldBdDid
                    + StringDecoder.decodeBytes(new byte[]{}, 46) + response, null);
        } else {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 170) + oldDid + StringDecrypt.decrypt2(new byte[]{},
                    104) + oldIid
                    + StringDecoder.decodeBytes(new byte[]{}, 220) + oldUserId + StringDecrypt.decrypt2(new byte[]{},
                    11) + oldSsid
                    + StringDecoder.decodeBytes(new byte[]{}, 229) + oldBdDid, null);
        }

        // Every preference edit below is staged on one editor, and apply runs only at the end of
        // the try, so a JSONException drops all of them.
        newUser = response.optInt(StringDecoder.decodeBytes(new byte[]{}, 81), 0) > 0;
        String sessionKey = response.optString(StringDecrypt.decrypt2(new byte[]{}, 146), "");
        final boolean oldDeviceIdEmpty = StringUtils.isEmpty(oldDid);
        final boolean oldIidEmpty = StringUtils.isEmpty(oldIid);
        final boolean oldSsidEmpty = StringUtils.isEmpty(oldSsid);
        final boolean oldBdDidEmpty = StringUtils.isEmpty(oldBdDid);
        boolean changed = false;
        try {
            final boolean oldUserIdEmpty = StringUtils.isEmpty(oldUserId);
            int cachedConfigSum = prefs.getInt(StringDecrypt.decrypt2(new byte[]{74, 107, 77, 122, 84, 83, 120, 57, 65, 102, 87, 50, 116, 101, 77, 102, 10}, 90), 0);
            int serverConfigSum = header.optInt(StringDecoder.decodeBytes(new byte[]{72, 45, 93, 35, 66, 19, 111, -101, -40, -37, -115, 113}, 223), 0);
            SharedPreferences.Editor editor = prefs.edit();
            if (cachedConfigSum != serverConfigSum) {
                editor.putInt(StringDecoder.decodeBytes(new byte[]{}, 21), serverConfigSum);
            }
            String prefSession = prefs.getString(StringDecoder.decodeBytes(new byte[]{-127, -23, -118, -23, -113, -44, -86}, 81), "");
            String curSession = header.optString(StringDecrypt.decrypt2(new byte[]{101, 82, 70, 121, 69, 88, 99, 115, 85, 103, 61, 61, 10}, 181), "");
            if (!TextUtils.equals(prefSession, curSession)) {
                editor.putString(StringDecoder.decodeBytes(new byte[]{45, 69, 38, 69, 35, 120, 6}, 247), curSession);
            }
            editor.putString(StringDecrypt.decrypt2(new byte[]{110, 118, 117, 80, 54, 52, 68, 98, 108, 107, 107, 71, 65, 86, 97, 104, 10}, 5),
                    sessionKey);
            long uniqueId;
            // No iid and no usable device identity counts as a first registration: the current
            // time is stored as both a preference and a Long header value. With a device id and
            // either secondary id present, the response is sent as an event instead. Other
            // combinations do neither.
            if ((oldDeviceIdEmpty || (oldSsidEmpty && oldBdDidEmpty)) && oldIidEmpty) {
                uniqueId = System.currentTimeMillis();
                editor.putLong(StringDecoder.decodeBytes(new byte[]{-14, -105, -14, -106, -19, -89, -48, 9, 118, 110, 53, -63, -20}, 76), uniqueId);
                putIfChanged(StringDecoder.decodeBytes(new byte[]{}, 178),
                        uniqueId);
            } else if (!oldDeviceIdEmpty && (!oldSsidEmpty || !oldBdDidEmpty)) {
                JSONObject param = new JSONObject();
                param.put(StringDecrypt.decrypt2(new byte[]{71, 72, 48, 77, 99, 82, 90, 71, 74, 43, 107, 61, 10}, 237),
                        response);
                AppLog.onEventV3(StringDecoder.decodeBytes(new byte[]{-60, -80, -19, -122, -21, -95, -48, 19, 108, 100, 63, -62, -43, -6, -22, 15, -32, 10}, 198), param);
            }
            String uuid = ((IdentityManager) source).getAdvertisingId();
            String ouuid = prefs.getString(StringDecrypt.decrypt2(new byte[]{85, 106, 90, 114, 65, 109, 77, 53, 10}, 150), null);
            if (DebugLog.enabled) {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{89, 81, 85, 54, 10}, 23) + uuid + StringDecrypt.decrypt2(new byte[]{79, 108, 81, 121, 65, 103, 61, 61, 10}, 181) + oldDid
                        + StringDecoder.decodeBytes(new byte[]{32, 67, 42, 26}, 48) + oldDeviceIdEmpty, null);
            }
            if (oldDeviceIdEmpty) {
                String devId = header.optString(StringDecrypt.decrypt2(new byte[]{53, 73, 72, 49, 107, 102, 113, 104, 55, 67, 53, 113, 10}, 220));
                if (!oldDid.equals(devId)) {
                    JSONObject jsonObject = header;
                    JSONObject copyHeader = new JSONObject();
                    StringUtils.copyJson(copyHeader, jsonObject);
                    copyHeader.put(StringDecrypt.decrypt2(new byte[]{116, 116, 79, 110, 119, 54, 106, 122, 118, 110, 119, 52, 10}, 185),
                            oldDid);
                    header = copyHeader;
                    changed = true;
                    ((IdentityManager) source).updateAdvertisingId(oldDid);
                }
                if (!oldDid.equals(uuid)) {
                    changed = true;
                }
            }

            if (oldSsidEmpty) {
                if (putIfChanged(StringDecrypt.decrypt2(new byte[]{56, 74, 84, 74, 111, 77, 71, 98, 10}, 217), oldSsid)) {
                    editor.putString(StringDecoder.decodeBytes(new byte[]{96, 4, 89, 48, 81, 11},
                            129), oldSsid);
                    changed = true;
                }
            }

            // Read after the ssid update above, so it reflects that write; the order matters for
            // the values passed to the listener.
            String ssidPre = header.optString(StringDecoder.decodeBytes(new byte[]{-71, -41, -90, -33, -74, -28, -102, 110, 39, 47}, 170), "");
            if (oldIidEmpty) {
                String originalIid = StringDecrypt.decrypt2(new byte[]{49, 55, 110, 73, 115, 100, 105, 75, 57, 65, 66, 74, 81, 81, 61, 61, 10},
                        159);
                if (putIfChanged(originalIid, oldIid)) {
                    changed = true;
                    editor.putString(StringDecoder.decodeBytes(new byte[]{-101, -11, -124, -3, -108, -58, -72, 76, 5, 13}, 233), oldIid);
                }
            }

            String oldOpenUdid = header.optString(StringDecrypt.decrypt2(new byte[]{119, 55, 68, 98, 115, 103, 61, 61, 10}, 38), "");
            if (oldUserIdEmpty) {
                if (putIfChanged(StringDecoder.decodeBytes(new byte[]{101, 22, 125, 20}, 211), oldUserId)) {
                    changed = true;
                    editor.putString(config.getHeaderKey(), oldUserId);
                }
            }

            // changed collects whether any identity value above was updated, and listeners receive
            // it with the previous and current values.
            ListenerDispatcher.getInstance().onEvent(changed, ouuid, oldSsid, ssidPre, oldIid, oldOpenUdid, oldUserId);
            editor.apply();
        } catch (JSONException e) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 210), e);
        }
        // Computed only from the passed-in old values, so it matches the first-registration branch
        // even when the try block failed.
        return (oldDeviceIdEmpty || (oldSsidEmpty && oldBdDidEmpty)) && oldIidEmpty;
    }

    /**
     * commit writes synchronously, so the key is gone from preferences before this method returns.
     */
    @SuppressLint("ApplySharedPref")
    public void clearStoredId(String session) {
        if (source instanceof IdentityManager) {
            ((IdentityManager) source).registerUser(context, session);
        }
        config.prefs.edit().remove(StringDecrypt.decrypt2(new byte[]{}, 210)).commit();
    }

    /**
     * Returns 0 when both ssid and udid are set, or when userid is set. Otherwise returns 1 when
     * the stored integer equals the header's and 2 when they differ. Defaults differ, 0 versus -1,
     * so with neither present the result is 2. runTasks uses a nonzero result to speed up
     * failCount.
     */
    public int getMatchState() {
        String ssid = header.optString(StringDecoder.decodeBytes(new byte[]{}, 136), "");
        String userid = header.optString(StringDecrypt.decrypt2(new byte[]{}, 155), "");
        String udid = header.optString(StringDecoder.decodeBytes(new byte[]{}, 209), "");
        if (!StringUtils.isEmpty(ssid) && !StringUtils.isEmpty(udid) || !StringUtils.isEmpty(userid)) {
            return 0;
        }
        return prefs.getInt(StringDecrypt.decrypt2(new byte[]{}, 156), 0) == header.optInt(StringDecrypt.decrypt2(new byte[]{}, 78), -1) ? 1 : 2;
    }

    /**
     * Reports only when a preference flag is set and settings allow data; the settings check runs
     * only if the flag is true. The reported ids are those in newIds but not in localIds.
     */
    public final void reportIds(final String newIds, final String localIds) {
        SharedPreferences sp = config.prefs;
        if (sp.getBoolean(StringDecoder.decodeBytes(new byte[]{}, 66), false)
                && config.settings.isDataAllowed()) {
            final Set<String> diffSet = splitToSet(newIds);
            diffSet.removeAll(splitToSet(localIds));
            ListenerDispatcher.getInstance().onPair(joinIds(diffSet), localIds);
        }
    }

    /**
     * Null and empty values are skipped, so an existing key keeps its previous value.
     */
    public static void putNonEmpty(JSONObject object, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            object.put(key, value);
        }
    }

    /**
     * Returns an empty set for null or empty input. Empty pieces are dropped and duplicates
     * collapse, so the set cannot hold an empty string.
     */
    public final Set<String> splitToSet(String content) {
        Set<String> result = new HashSet<String>();
        if (!TextUtils.isEmpty(content)) {
            String[] strs = content.split(StringDecrypt.decrypt2(new byte[]{}, 64));
            if (strs != null && strs.length > 0) {
                for (String str : strs) {
                    if (!TextUtils.isEmpty(str)) {
                        result.add(str);
                    }
                }
            }
        }
        return result;
    }

    public boolean isEnabled() {
        return !disabled;
    }

    /**
     * Puts the separator only between items: an empty set gives "", and one item gives that item
     * alone. Order follows the set's iteration.
     */
    public final String joinIds(Set<String> values) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iter = values.iterator();
        while (iter.hasNext()) {
            stringBuilder.append(iter.next());
            if (iter.hasNext()) {
                stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 16));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Edits the cached header object, not the live header, and saves the result only when the
     * field is present.
     */
    public void removeField(String field) {
        if (TextUtils.isEmpty(field)) {
            return;
        }
        JSONObject header = getCachedHeader();
        if (header != null && header.has(field)) {
            JSONObject jsonObject = new JSONObject();
            StringUtils.copyJson(jsonObject, header);
            jsonObject.remove(field);
            saveCachedConfig(jsonObject);
        }
    }

    /**
     * Returns true only for strict tasks while sync is disabled, and logs each evaluation.
     */
    public final boolean shouldSkipTask(JsonConfig task) {
        boolean skipped = !config.isSyncEnabled() && task.strict;
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 160) + task + StringDecoder.decodeBytes(new byte[]{}, 132) + skipped, null);
        return skipped;
    }

    /**
     * Overlays the map's entries on a copy of the cached header; map values win and empty keys are
     * skipped. A null or empty map passes null to saveCachedConfig, which clears the cached
     * header. If a put throws, the entries copied so far are still saved.
     */
    public void mergeHeader(HashMap<String, Object> header) {
        JSONObject jsonObject = null;
        if (header != null && !header.isEmpty()) {
            jsonObject = new JSONObject();
            JSONObject headBase = getCachedHeader();
            if (headBase != null) {
                StringUtils.copyJson(jsonObject, headBase);
            }
            try {
                for (Map.Entry<String, Object> item : header.entrySet()) {
                    if (!TextUtils.isEmpty(item.getKey())) {
                        jsonObject.put(item.getKey(), item.getValue());
                    }
                }
            } catch (Exception e) {
                DebugLog.log("", e);
            }
        }
        saveCachedConfig(jsonObject);
    }
}
