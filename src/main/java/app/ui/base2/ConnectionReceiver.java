/*
 * Listens for one broadcast action about network changes and reacts in two ways. After the first
 * broadcast, a connected network triggers either a token request or a config refresh plus preload.
 * Any change of network type is passed to every registered ChangeListener. register stores the
 * current type in lastState before registering, so the first broadcast is compared against that
 * baseline. All state is static and shared by the single receiver instance.
 */
package app.ui.base2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.strings.codec.StringDecoder;

import app.sdk.init.AppContextHolder;
import app.sdk.init.AdListenerHolder;
import app.draw.ui.PreloadManager;
import app.cache.util.NetworkUtils;
import app.config7.NewsConfig;
import app.text.decrypt.StringDecrypt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络状态变化监听广播接收器
 * <p>
 * 收到对应广播时：
 * - 非首次回调且网络可用时：如果 token 为空则重新请求，否则刷新配置并触发预加载
 * - 网络类型变化时通知所有注册的 ChangeListener
 */
public class ConnectionReceiver extends BroadcastReceiver {
    /**
     * Copy-on-write list, so listeners may add or remove themselves inside onChanged without
     * disturbing the loop.
     */
    public static List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    public static ConnectionReceiver instance = new ConnectionReceiver();
    public static int lastState = 0;
    /**
     * True until the first broadcast is handled; that broadcast never triggers the token or
     * refresh step.
     */
    public static AtomicBoolean firstEvent = new AtomicBoolean(true);

    /**
     * 注册网络变化监听
     */
    public static void register() {
        lastState = NetworkUtils.getNetworkType3(AppContextHolder.getAppContext());
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(
                    StringDecoder.decodeBytes(new byte[]{}, 255));
            // Registration failures are swallowed, leaving the receiver unregistered without any
            // signal.
            AppContextHolder.getAppContext().registerReceiver(instance, filter);
        } catch (Throwable th) {
            // ignore
        }
    }

    /**
     * 移除网络变化监听器
     */
    public static void removeListener(ChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 添加网络变化监听器
     */
    public static void addListener(ChangeListener listener) {
        // Duplicates by equals are ignored, so each listener is called once per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecrypt.decrypt2(new byte[]{}, 26)
                .equals(action)) {
            int oldState = lastState;
            int newState = NetworkUtils.getNetworkType3(AppContextHolder.getAppContext());
            // A type above 0 counts as connected; e.g. once firstEvent is false, a move from 0 to
            // 1 requests a token if none is stored, and otherwise refreshes config and preloads.
            if (newState > 0 && !firstEvent.get()) {
                // 非首次回调且网络可用：请求 token，或刷新配置并预加载
                boolean tokenMissing = TextUtils.isEmpty(AdListenerHolder.getInstance().getAccessToken());
                if (tokenMissing) {
                    AdListenerHolder.getInstance().requestToken();
                } else {
                    NewsConfig.AppConfig2.getInstance().checkForUpdate();
                    PreloadManager.getInstance().refreshIfNeeded();
                }
            }
            if (newState != oldState) {
                // lastState is updated before the listeners run, and each listener receives the
                // old and new types; a throwing listener is skipped so the rest still run.
                lastState = newState;
                if (listeners != null) {
                    for (ChangeListener listener : listeners) {
                        try {
                            if (listener != null) {
                                listener.onChanged(oldState, newState);
                            }
                        } catch (Throwable th) {
                            // ignore
                        }
                    }
                }
            }
        }
        // Cleared after any broadcast, even one whose action does not match.
        firstEvent.set(false);
    }
}
