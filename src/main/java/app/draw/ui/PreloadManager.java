/*
 * Holds a list of feed items for preloading, backed by a Base64-encoded JSON array and an expiry
 * timestamp in a preferences store. Construction starts a background task that restores the list
 * from the store, fetches from the server if the data has expired, and only then sets enabled.
 * refreshIfNeeded fetches again once enabled and expired; a successful fetch writes the payload
 * and expiry, then rebuilds the list. Items join the list straight away when already cached, or
 * later when their preload callback fires; removeItem drops an item from memory and from the
 * stored array.
 */
package app.draw.ui;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.core.vod.DPVodManager;

import app.cache.util.AdLogger;
import app.cache.util.JsonUtils;
import app.cache.util.PrefsStore;
import app.config.NewsConfig;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.sdk.init.StorageCleaner;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;
import analytics.upload.payload.AdRequestParser;
import analytics.upload.payload.ReportParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class PreloadManager {
  public static volatile PreloadManager instance;
  public final PrefsStore cache;

  /**
   * Stays false until the constructor's background load and optional fetch finish, so
   * refreshIfNeeded does nothing before then.
   */
  public boolean enabled = false;

  /**
   * Set while a server request is pending; every exit of the callback clears it, including early
   * returns and onError.
   */
  public boolean requesting = false;

  /**
   * Epoch milliseconds; the initial -1 and the 0 set by resetExpiry both make isExpired true,
   * forcing a fetch.
   */
  public long expireTime = -1;

  /**
   * A copy-on-write list, so iteration in contains or getShuffledItems can run while preload
   * callbacks add items on other threads.
   */
  public final List<FeedItem> items =
      new CopyOnWriteArrayList<>();

  public PreloadManager() {
    cache = StorageCleaner.getQuinaryCache();
    // 首次全量同步，然后是过期判断与刷新，最后设置可用状态
    TaskExecutor.getInstance().execute(new PriorityTask() {
      @Override
      public void run() {
        loadFromCache();
        if (isExpired()) {
          fetchFromServer();
        }
        enabled = true;
      }
    });
  }

  /**
   * Double-checked locking on the volatile field creates one instance; the first call also starts
   * the background load.
   */
  public static PreloadManager getInstance() {
    if (instance == null) {
      synchronized (PreloadManager.class) {
        if (instance == null) {
          instance = new PreloadManager();
        }
      }
    }
    return instance;
  }

  /**
   * Removes only the first in-memory item with the same id, and touches the store only when that
   * removal happened.
   */
  public void removeItem(FeedItem creativeItem) {
    if (creativeItem == null) {
      return;
    }
    boolean updated = false;
    // 仅处理命中项，避免无意义的缓存回写
    if (items != null && !items.isEmpty()) {
      int hitIndex = 0;
      for (FeedItem item : items) {
        if (item != null && item.getId() == creativeItem.getId()) {
          items.remove(hitIndex);
          updated = true;
          break;
        }
        hitIndex++;
      }
    }
    if (!updated) {
      return;
    }
    // 缓存回写放入线程池执行
    TaskExecutor.getInstance().execute(new PriorityTask() {
      @Override
      public void run() {
        try {
          // Any failure here, such as a missing payload or bad Base64, ends in the outer catch, so
          // the in-memory removal still stands.
          String payload = cache.getStringOr(StringDecrypt.decrypt(new byte[]{}, 52), null);
          // 兼容异常数据，不影响主流程
          String decoded = new String(Base64.decode(payload, Base64.DEFAULT));
          JSONArray ja = JsonUtils.parseJSONArray(decoded);
          int length = (ja == null) ? 0 : ja.length();
          int removeIndex = -1;
          // Entries that fail to parse are skipped rather than stopping the search.
          for (int i = 0; i < length; i++) {
            try {
              FeedItem item = AdRequestParser.parseCreativeItem(ja.optJSONObject(i));
              if (item.getId() == creativeItem.getId()) {
                removeIndex = i;
                break;
              }
            } catch (Throwable ignored) {
              // Ignore
            }
          }
          if (removeIndex > -1) {
            ja = JsonUtils.removeItemAt(ja, removeIndex);
            String data = ja.toString();
            // When the last entry is removed, the whole store is cleared and expiry set to 0
            // instead of writing an empty array.
            if (ja.length() == 0 || TextUtils.isEmpty(data)) {
              resetExpiry();
            } else {
              cache.putString2(StringDecrypt.decrypt(new byte[]{}, 96),
                  Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
            }
          }
        } catch (Throwable ignored) {
          // Ignore
        }
      }
    });
  }

  public final boolean isExpired() {
    return System.currentTimeMillis() >= expireTime;
  }

  public final void resetExpiry() {
    cache.clear2();
    expireTime = 0;
  }

  /**
   * Matches by id, not by reference; a null argument yields false.
   */
  public final boolean contains(FeedItem creativeItem) {
    if (creativeItem == null) {
      return false;
    }
    for (FeedItem item : items) {
      if (item != null && creativeItem != null && item.getId() == creativeItem.getId()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The expiry is read before the payload, so a missing or empty payload, or any exception, falls
   * through to resetExpiry and marks the data expired.
   */
  public final void loadFromCache() {
    try {
      expireTime = cache.getLong(StringDecrypt.decrypt(
          new byte[]{53, 90, 51, 118, 105, 47, 71, 113, 53, 122, 104, 120, 99, 67, 99, 61, 10}, 68));
      String data = cache.getStringOr(StringDecoder.decodeBytes(new byte[]{}, 142), null);
      if (data == null || data.isEmpty()) {
        resetExpiry();
        return;
      }
      String finalData = new String(Base64.decode(data, Base64.DEFAULT));
      JSONArray ja = JsonUtils.parseJSONArray(finalData);
      List<FeedItem> itemList = new ArrayList<>();
      int length = (ja == null) ? 0 : ja.length();
      for (int i = 0; i < length; i++) {
        try {
          FeedItem item = AdRequestParser.parseCreativeItem(ja.optJSONObject(i));
          itemList.add(item);
        } catch (Throwable ignored) {
          // Ignore
        }
      }
      // Passing true lets items already in the video cache appear at once instead of waiting for
      // preload.
      replaceItems(true, itemList);
    } catch (Throwable ignored) {
      resetExpiry();
    }
  }

  /**
   * The requesting flag makes repeated calls return early while a request is in flight.
   */
  public final void fetchFromServer() {
    // 请求防抖
    if (requesting) {
      AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 199), StringDecrypt.decrypt(new byte[]{}, 187));
      return;
    }
    requesting = true;
    AppServiceFacade serviceFacade = AppServiceFacade.getInstance();
    ResultCallback<ListResponse> callback = new ResultCallback<ListResponse>() {
      @Override
      public void onSuccess(ListResponse response) {
        if (response.getItems() == null || response.getItems().isEmpty()) {
          requesting = false;
          return;
        }
        JSONArray listJson = response.getJsonArray();
        if (listJson == null || listJson.length() <= 0) {
          requesting = false;
          return;
        }
        String data = listJson.toString();
        if (TextUtils.isEmpty(data)) {
          requesting = false;
          return;
        }
        // Negative config values are clamped to 0; with 3 hours the expiry becomes now plus
        // 86,400,000 ms plus a random value in [0, 10,800,000) ms, i.e. 24 to 27 hours.
        int maxHours = Math.max(NewsConfig.getInstance().getMaxDelayHours(), 0);
        // 过期时间：一天后再加上随机的小时数
        expireTime = System.currentTimeMillis() + 86400000L + (long) (Math.random() * maxHours * 3.6E06);
        // The raw JSON and the new expiry are saved before the list is rebuilt, so a later
        // loadFromCache sees the same data.
        cache.putString2(StringDecoder.decodeBytes(new byte[]{},232), Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
        cache.putLong2(StringDecrypt.decrypt(new byte[]{}, 92), expireTime);
        AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 108), StringDecoder.decodeBytes(new byte[]{},34));
        requesting = false;
        List<FeedItem> newItems = response.getItems();
        TaskExecutor.getInstance().execute(new PriorityTask() {
          @Override
          public void run() {
            replaceItems(false, newItems);
          }
        });
      }

      @Override
      public void onError(int code, String msg,
          @Nullable ListResponse response) {
        requesting = false;
      }
    };
    ReportParams reportParams = ReportParams.createDefault();
    reportParams.setCompressed(true);
    reportParams.setEventType(StringDecrypt.decrypt(new byte[]{}, 96));
    serviceFacade.request(callback, reportParams, null);
  }

  /**
   * Shuffles a snapshot copy so the shared list keeps its order.
   */
  public List<FeedItem> getShuffledItems() {
    List<FeedItem> shuffledItems = new ArrayList<>(items);
    Collections.shuffle(shuffledItems);
    return shuffledItems;
  }

  public void refreshIfNeeded() {
    // 初始加载未完成或请求进行中时跳过
    if (!enabled || requesting) {
      return;
    }
    if (isExpired()) {
      fetchFromServer();
      AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 108), StringDecrypt.decrypt(new byte[]{}, 160));
    } else {
      AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 149), StringDecrypt.decrypt(new byte[]{}, 107));
    }
  }

  /**
   * The list is cleared first, so null or empty input leaves it empty.
   */
  public final void replaceItems(boolean useCacheQueue, List<FeedItem> items) {
    this.items.clear();
    if (items == null || items.isEmpty()) {
      return;
    }
    if (useCacheQueue) {
      for (FeedItem it : items) {
        it.setPreloadable(true);
        if (it == null || !it.isPreloadable()) {
          continue;
        }
        // Only items with cached data are added immediately; the rest wait for their preload
        // callback.
        if (DPVodManager.getCacheSize(it) > 0) {
          this.items.add(it);
        }
      }
    }
    for (FeedItem item : items) {
      item.setPreloadable(true);
      if (item == null || !item.isPreloadable()) {
        continue;
      }
      //预加载
      DPVodManager.preload(item,  2147483647L, new DPVodManager.IILLlIl_2() {
        @Override
        public void iLILL1Lill(FeedItem item, String vid,
                               String quality, String cacheDiskPath) {
          // The id check keeps an item that was already added from the cache from being added a
          // second time.
          if (!contains(item)) {
            PreloadManager.this.items.add(item);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{},75), StringDecrypt.decrypt(new byte[]{}, 165) + item.getId());
          }
        }

        @Override
        public void ILLl111IL(FeedItem item) {
        }
      });
    }
  }
}
