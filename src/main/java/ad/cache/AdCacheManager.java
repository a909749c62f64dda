/*
 * Keeps one shared cache per adapter (a ReportEvent) of ad items and loaders, plus listeners
 * stored under the adapter's getLevel(). loadAd and preload create a loader once per adapter
 * through AdUnit.createAdImpl() and keep it in separate maps, loaderCache and preloaderCache.
 * Later calls only point the existing loader at the newer adapter object. addItem appends to the
 * adapter's queue and pollItem takes from its front. Every queue read goes through getItems, which
 * drops items older than the configured TTL. When a queue is short or an index is missing,
 * releaseLoader calls startLoad on the adapter's loadAd loader to refill it.
 */
package ad.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cache.util.DebugLog;
import app.config7.AppConfig2;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告缓存管理：按 adapter 缓存广告条目、loader 以及监听器
 */
public final class AdCacheManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    public static volatile AdCacheManager instance;
    /**
     * Low-water mark checked by pollItem after each poll. With the default of 2, polling a queue
     * of 2 leaves 1, and that starts the loader.
     */
    public int minCacheSize = 2;
    // 每个 adapter 对应的广告条目队列
    public Map<ReportEvent, List<AdItem>> itemCache = new ConcurrentHashMap<>();
    // 每个 adapter 对应的加载 loader
    public Map<ReportEvent, AdLoadCallbacks> loaderCache = new ConcurrentHashMap<>();
    // 用来预加载的 loader
    public Map<ReportEvent, AdLoadCallbacks> preloaderCache = new ConcurrentHashMap<>();
    // 记录广告的监听器，key 是 adapter 的 id
    public Map<Integer, IDPAdListener> listenerCache = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                // Second check under the lock stops two threads that both saw null from each
                // building a manager.
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only if skipTime is a valid index into the adapter's unexpired queue. With 3
     * items, 0 to 2 give true, while 3 or -1 give false. A false result for a valid adapter also
     * starts its loader. An invalid adapter returns false without loading.
     */
    public boolean hasItemAt(final ReportEvent adapter, int skipTime) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 214), StringDecrypt.decrypt2(new byte[]{}, 127));
            return false;
        }
        List<AdItem> items = getItems(adapter);
        boolean hasItem = items != null && skipTime >= 0 && skipTime < items.size();
        if (!hasItem) {
            DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 175), adapter.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 18));
            releaseLoader(adapter);
        }
        return hasItem;
    }

    /**
     * The id is the adapter level that preload or loadAd used as the key.
     */
    public void removeListener(int id) {
        if (listenerCache == null) {
            return;
        }
        listenerCache.remove(id);
    }

    /**
     * Prunes the given list in place and returns that same list, and null passes through as null.
     * The TTL from AppConfig2 is multiplied by 60,000, so it is read as minutes. A TTL of 30
     * removes items created 1,800,000 ms or more ago.
     */
    public final List<AdItem> removeExpired(List<AdItem> items) {
        if (items == null) {
            return null;
        }
        long expireTime = AppConfig2.getInstance().getCacheTtl() * 1000 * 60;
        // Walks from the end so removals do not shift the indexes still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            AdItem item = items.get(i);
            // Uses >=, so an item whose age exactly equals the TTL is already expired.
            if (System.currentTimeMillis() - item.getCreateTime() >= expireTime) {
                items.remove(item);
                DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 139));
            }
        }
        return items;
    }

    /**
     * Returns the adapter's queue after pruning. On first access it creates an empty
     * CopyOnWriteArrayList and stores it, so a valid adapter always gets a list. Only a null
     * adapter or an empty label yields null.
     */
    @Nullable
    public final List<AdItem> getItems(ReportEvent adapter) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 118), StringDecoder.decodeBytes(new byte[]{}, 232));
            return null;
        }
        List<AdItem> items = itemCache.get(adapter);
        items = removeExpired(items);
        if (items == null) {
            items = new CopyOnWriteArrayList<>();
            itemCache.put(adapter, items);
        }
        return items;
    }

    /**
     * 为该 adapter 创建预加载的 loader，已存在时只更新它的 adapter
     */
    public void preload(final int userId, ReportEvent adapter, IDPAdListener listener) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            return;
        }
        // The listener is stored before the loader is looked up, so it is registered even when no
        // factory or loader can be made.
        if (listener != null) {
            listenerCache.put(adapter.getLevel(), listener);
        }
        AdLoadCallbacks loader = preloaderCache.get(adapter);
        if (loader == null) {
            // A null factory or loader leaves nothing cached, so the next preload call tries
            // again.
            AdLoaderFactory factory = AdUnit.createAdImpl();
            if (factory != null) {
                loader = factory.createLoader(true, userId, adapter, listener);
            }
            if (loader != null) {
                preloaderCache.put(adapter, loader);
            }
        } else {
            // Reuses the existing loader and only swaps in this adapter; this call's userId and
            // listener are not passed to it.
            loader.adInfo = adapter;
        }
    }

    /**
     * 通过预加载的loader请求广告
     */
    public void bindListener(ReportEvent adapter, RequestBuilder requestParams, final AdLoadCallbacks.LoadCallback listener) {
        // The adapter, callback and request must all be present; if any one is missing it logs and
        // returns without a request. Requests go only to the preload loader, so nothing happens
        // until preload has created one for this adapter.
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 232), StringDecoder.decodeBytes(new byte[]{}, 24));
            return;
        }
        if (listener == null) {
            DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 84), StringDecrypt.decrypt2(new byte[]{}, 195));
            return;
        }
        if (requestParams == null) {
            DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 237), StringDecoder.decodeBytes(new byte[]{}, 231));
            return;
        }
        AdLoadCallbacks loader = preloaderCache.get(adapter);
        if (loader != null) {
            loader.requestAd(requestParams, listener);
        }
    }

    /**
     * Gives the ad type reported by the adapter's preload loader. It returns null for an invalid
     * adapter or when preload has created no loader.
     */
    public String getLoaderInfo(ReportEvent adapter) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 189), StringDecoder.decodeBytes(new byte[]{}, 209));
            return null;
        }
        AdLoadCallbacks loader = preloaderCache.get(adapter);
        if (loader != null) {
            return loader.getAdType();
        }
        return null;
    }

    /**
     * Calls startLoad on the loader that loadAd created, not the preload one. hasItemAt and
     * pollItem call this when a queue runs short. It does nothing if loadAd never ran for this
     * adapter.
     */
    public final void releaseLoader(ReportEvent adapter) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 8), StringDecoder.decodeBytes(new byte[]{}, 218));
            return;
        }
        AdLoadCallbacks loader = loaderCache.get(adapter);
        if (loader != null) {
            loader.startLoad();
        }
    }

    /**
     * Removes and returns the oldest unexpired item, or null when none is left. An empty or
     * unavailable queue also starts the loader.
     */
    public AdItem pollItem(ReportEvent adapter) {
        List<AdItem> items = getItems(adapter);
        AdItem item = null;
        if (items != null && !items.isEmpty()) {
            item = items.remove(0);
            DebugLog.w(StringDecoder.decodeBytes(new byte[]{}, 128), adapter.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 92) + items.size());
        }
        // 缓存不足时让 loader 继续加载
        if (items == null || items.size() < minCacheSize) {
            // This check only guards the log label; releaseLoader handles a null adapter itself.
            if (adapter != null) {
                DebugLog.w(StringDecrypt.decrypt2(new byte[]{}, 62), adapter.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 170));
            }
            this.releaseLoader(adapter);
        }
        return item;
    }

    /**
     * Appends at the back, and pollItem removes from the front, so items are served first in,
     * first out.
     */
    public void addItem(ReportEvent adapter, AdItem item) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel()) || item == null) {
            return;
        }
        List<AdItem> items = this.getItems(adapter);
        if (items != null) {
            items.add(item);
        }
    }

    /**
     * 为该 adapter 创建加载用的 loader，已存在时只更新它的 adapter
     */
    public void loadAd(final int userId, ReportEvent adapter, IDPAdListener listener) {
        if (adapter == null || TextUtils.isEmpty(adapter.getLabel())) {
            return;
        }
        // Makes sure the adapter's queue exists, pruned, before its loader is set up.
        this.getItems(adapter);
        if (listener != null) {
            listenerCache.put(adapter.getLevel(), listener);
        }
        AdLoadCallbacks loader = loaderCache.get(adapter);
        if (loader == null) {
            AdLoaderFactory factory = AdUnit.createAdImpl();
            if (factory != null) {
                // false marks this as the regular loader, the one releaseLoader later restarts.
                loader = factory.createLoader(false, userId, adapter, listener);
            }
            if (loader != null) {
                loaderCache.put(adapter, loader);
            }
        } else {
            loader.adInfo = adapter;
        }
    }

}
