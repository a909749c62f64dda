/*
 * Keeps a time value shared through INSTANCE and stored in the secondary cache. A server time is
 * derived as the local clock plus that value, so lastSyncTime acts as an offset in milliseconds.
 */
package app.sdk.init;

import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;
import app.cache.util.PrefsStore;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

public class SyncTimeManager {

    public PrefsStore store;
    public long lastSyncTime;
    public static SyncTimeManager INSTANCE = new SyncTimeManager();

    public SyncTimeManager() {
        // The cached value is read on a background task, so until that task runs lastSyncTime
        // stays 0 and getServerTime returns plain local time.
        store = StorageCleaner.getSecondaryCache();
        // 异步读取缓存的值
        TaskExecutor.getInstance().execute(new PriorityTask() {
            @Override
            public void run() {
                lastSyncTime = store.getLongOr(StringDecoder.decode(new byte[]{}, 81), 0L);
            }
        });
    }

    public static SyncTimeManager getInstance() {
        return INSTANCE;
    }

    public void updateLastSyncTime(long syncTime) {
        lastSyncTime = syncTime;
        store.putLong2(StringDecrypt.decrypt(new byte[]{}, 182), syncTime);
    }

    public long getServerTime() {
        // Example: a stored value of 5000 with a local clock of 1,000,000 gives 1,005,000.
        return System.currentTimeMillis() + getLastSyncTime();
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }
}
