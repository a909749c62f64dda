/*
 * Detects device traits from the Build brand and manufacturer strings, a class lookup, and a
 * property value read by running an external command. hasRomKeyword gets that property through
 * getPropertyWithTimeout. That method prefers a value in the quaternary cache and otherwise runs
 * PropertyLoader on TaskExecutor, waiting at most one second. PropertyLoader reads the property
 * through getSystemProperty and writes any non-empty result to the cache. Most checks swallow
 * errors and fall back to false or an empty string.
 */
package app.cache.util;

import android.os.Build;
import android.text.TextUtils;

import app.sdk.init.StorageCleaner;
import app.text.decrypt.StringDecrypt;
import app.thread.pool.PriorityFutureTask;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;

import com.b.x.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfo {
    /**
     * Decoded once at class load; hasRomKeyword looks for it in the lowercased property value.
     */
    public static final CharSequence romKeyword;
    /**
     * Memo for hasSystemClass: classChecked records that the lookup has run, and classFound holds
     * its result.
     */
    public static boolean classFound;
    public static boolean classChecked;

    static {
        StringDecoder.decodeBytes(new byte[]{}, 21);
        StringDecoder.decodeBytes(new byte[]{}, 101);
        romKeyword = StringDecoder.decodeBytes(new byte[]{}, 177);
        classFound = false;
        classChecked = false;
    }

    /**
     * Callable run by getPropertyWithTimeout. It times the read for logging and stores any
     * non-empty value in the quaternary cache, ignoring failures of the cache write.
     */
    public static class PropertyLoader implements Callable {
        public String propertyKey;

        public PropertyLoader(String propertyKey) {
            this.propertyKey = propertyKey;
        }

        public String loadProperty() throws Exception {
            long startTime = System.currentTimeMillis();
            //获取属性
            String value = DeviceInfo.getSystemProperty(propertyKey);
            long costTime = System.currentTimeMillis() - startTime;
            DebugLog.logVerbose(StringDecrypt.decrypt2(new byte[]{}, 66), StringDecoder.decodeBytes(new byte[]{}, 190) + value + StringDecoder.decodeBytes(new byte[]{}, 16) + costTime);
            // TextUtils.isEmpty also covers null, which readSystemProperty returns when the
            // command prints nothing, so neither null nor an empty value is cached.
            if (!TextUtils.isEmpty(value)) {
                try {
                    //保存缓存
                    DebugLog.logDebug(StringDecrypt.decrypt2(new byte[]{}, 204), StringDecoder.decodeBytes(new byte[]{}, 23) + value);
                    StorageCleaner.getQuaternaryCache().putString2(StringDecrypt.decrypt2(new byte[]{}, 231), value);
                } catch (Throwable throwable) {
                }
            }

            return value;
        }

        @Override
        public Object call() throws Exception {
            return this.loadProperty();
        }
    }

    /**
     * True if the lowercased brand starts with one decoded prefix or, failing that, the lowercased
     * manufacturer starts with another. An empty brand falls through to the manufacturer test, and
     * any exception gives false.
     */
    public static boolean hasBrandPrefix() {
        try {
            String value = Build.BRAND;
            if (TextUtils.isEmpty(value) || !value.toLowerCase().startsWith(StringDecoder.decodeBytes(new byte[]{}, 188))) {
                value = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(value)) {
                    String manufacturerPrefix = StringDecrypt.decrypt2(new byte[]{}, 23);
                    if (value.toLowerCase().startsWith(manufacturerPrefix)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean hasSystemClass() {
        // Only the first call does the Class.forName lookup. A missing class throws, the exception
        // is ignored, and the class is remembered as not found.
        if (!classChecked) {
            try {
                String className = StringDecrypt.decrypt2(new byte[]{}, 225);
                Object loadedClass = Class.forName(className);
                if (loadedClass != null) {
                    classFound = true;
                    classChecked = true;
                    return true;
                }
            } catch (Exception ignored) {
            }

            classChecked = true;
        }

        return classFound;
    }

    public static String getSystemProperty(String key) {
        return readSystemProperty(key);
    }

    /**
     * Runs a command made of a decoded prefix plus key and returns its first output line, which is
     * null if the process prints nothing. On failure it logs and returns the empty string, and the
     * reader is closed in finally.
     */
    public static String readSystemProperty(String key) {
        String line = "";
        BufferedReader input = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decodeBytes(new byte[]{}, 121) + key);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()),1024);
            line = input.readLine();
            process.destroy();
        } catch (Throwable t) {
            DebugLog.logError(StringDecrypt.decrypt2(new byte[]{}, 10), StringDecrypt.decrypt2(new byte[]{}, 201)+key, t);
        } finally {
            StreamCloser.close(input);
        }
        return line;
    }

    public static boolean hasManufacturerKeyword() {
        String manufacturer = Build.MANUFACTURER;
        String manufacturerKeyword = StringDecrypt.decrypt2(new byte[]{}, 69);
        return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains(manufacturerKeyword);
    }

    /**
     * Manufacturer and brand are joined into one string, so either decoded keyword can match in
     * either field.
     */
    public static boolean isKnownVendor() {
        String brand = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return false;
        } else {
            brand = brand.toLowerCase();
            String vendorKeyword = StringDecrypt.decrypt2(new byte[]{}, 185);
            String otherVendorKeyword = StringDecrypt.decrypt2(new byte[]{}, 201);
            return brand.contains(vendorKeyword) || brand.contains(otherVendorKeyword);
        }
    }

    /**
     * Returns the cache entry, or an empty string when the entry is absent or the cache throws.
     */
    public static String loadCachedValue() {
        try {
            String value = StorageCleaner.getQuaternaryCache().getStringOr(StringDecoder.decodeBytes(new byte[]{}, 86), "");
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 22));
            logBuilder.append(value);
            DebugLog.logInfo(StringDecoder.decodeBytes(new byte[]{}, 114), logBuilder.toString());
            return value;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static boolean hasRomKeyword() {
        String propertyKey = StringDecoder.decodeBytes(new byte[]{}, 196);
        String propertyValue = getPropertyWithTimeout(propertyKey);
        return !TextUtils.isEmpty(propertyValue) && propertyValue.toLowerCase().contains(romKeyword);
    }

    public static String getPropertyWithTimeout(final String propertyKey) {
        String propertyValue = "";

        try {
            String cachedValue = loadCachedValue();
            // With an empty cache, the loader runs on the pool and get waits 1 second. On a
            // timeout the exception is swallowed and the empty default is returned, while the
            // still-running task may later fill the cache for the next call.
            if (TextUtils.isEmpty(cachedValue)) {
                PropertyLoader task = new PropertyLoader(propertyKey);
                final PriorityFutureTask<String> futureTask = new PriorityFutureTask<>(task, 5, 1);
                TaskExecutor.getInstance().execute(new PriorityTask() {
                    @Override
                    public void run() {
                        futureTask.run();
                    }
                });
                cachedValue = (String) futureTask.get(1L, TimeUnit.SECONDS);
            }

            propertyValue = cachedValue;
        } catch (Throwable ignored) {
        }

        // futureTask.get may yield null when the command printed nothing, so null becomes the
        // empty string.
        if (propertyValue == null) {
            return "";
        } else {
            return propertyValue;
        }
    }
}
