package analytics.event.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.event.Listener;
import app.text.decrypt.StringDecrypt;

import com.protect.text.StringDecoder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DeviceIdProvider {
    public static final String logTag = DeviceIdProvider.class.getSimpleName() + StringDecrypt.decrypt2(new byte[0], 10);
    public static LazyProvider<DeviceIdManager> cacheFactory = new LazyProvider() {
        @Override
        public Object create(Object...objArr) {
            return new DeviceIdManager((Context) objArr[0]);
        }
    };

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
        if (jSONObject != null) {
            return jSONObject.optString(StringDecrypt.decrypt2(new byte[0], 87), null);
        }
        return null;
    }

    public static void registerListener(Listener listener) {
        DeviceIdManager.removeListener(listener);
    }

    @AnyThread
    public static void unregisterListener(@Nullable Listener listener) {
        DeviceIdManager.addListener(listener);
    }
}
