/*
 * Keeps one process-wide boolean, loaded from the store returned by
 * StorageCleaner.getSenderCache(), and lets callers learn whether it was already set while setting
 * and saving it on the first check.
 */
package app.cache.util;

import app.sdk.init.StorageCleaner;
import app.text.decrypt.StringDecrypt;

/**
 * 首次运行标记管理器单例
 */
public final class FirstRunFlag {

    public static volatile FirstRunFlag instance = null;

    /**
     * 标记是否已设置
     */
    public boolean flagSet = false;

    /**
     * 偏好设置缓存
     */
    public PrefsStore store;

    /**
     * 构造函数
     */
    public FirstRunFlag() {
        store = StorageCleaner.getSenderCache();
        // The stored value is read only here, so later changes to it made outside this instance
        // are not seen by flagSet.
        flagSet = store.getBoolean(StringDecrypt.decrypt2(new byte[]{}, 154), false);
    }

    /**
     * 获取单例实例（双重检查锁定）
     *
     * @return FirstRunFlag实例
     */
    public static FirstRunFlag getInstance() {
        if (instance == null) {
            synchronized (FirstRunFlag.class) {
                if (instance == null) {
                    instance = new FirstRunFlag();
                }
            }
        }
        return instance;
    }

    /**
     * 检查并标记首次运行
     *
     * @return Boolean 之前是否已设置标记
     */
    public boolean checkAndMarkOnce() {
        // Returns the value from before this call: false the first time, then true after it has
        // been stored.
        boolean result = flagSet;
        if (!flagSet) {
            flagSet = true;
            store.putBoolean3(StringDecrypt.decrypt2(new byte[]{}, 216), true);
        }
        return result;
    }
}
