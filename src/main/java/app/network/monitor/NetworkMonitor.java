/*
 * Tracks whether the device has a connected active network and tells the listener when that state
 * flips. onStart registers a broadcast receiver on the application context after sampling the
 * current state, and onStop unregisters it. The registered flag makes both calls idempotent. Each
 * broadcast recomputes connected through isNetworkConnected, and onConnectionChanged fires only on
 * a transition.
 */
package app.network.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import app.log2.Logger2;
import app.network.base.util.AdSdkHelper;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

/**
 * 网络状态监听器，监听网络连接状态变化
 */
public final class NetworkMonitor implements AdHost {
    private static final String TAG = StringDecoder.decodeBytes(new byte[]  { }, 114);
    /**
     * The application context is kept so that registerReceiver and unregisterReceiver always act
     * on the same context, whatever context the caller passed.
     */
    private final Context appContext;
    public final Companion2 listener;
    /**
     * Set to true only after registerReceiver returns, so unregister never calls
     * unregisterReceiver for a receiver that is not registered, because Android throws in that
     * case.
     */
    private boolean registered;
    /**
     * 网络是否连接
     */
    public boolean connected;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
            // Comparing against the previous value suppresses repeats: a broadcast that moves
            // false to true calls onConnectionChanged(true), and a later broadcast that is still
            // true calls nothing.
            boolean wasConnected = connected;
            connected = isNetworkConnected(context);

            if (wasConnected != connected) {
                if (Logger2.isLoggable(StringDecoder.decodeBytes(new byte[] { }, 186), Log.DEBUG)) {
                    Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[] { }, 245),
                            StringDecrypt.decrypt2(new byte[]  { }, 55) + connected);
                }
                listener.onConnectionChanged(connected);
            }
        }
    };

    public NetworkMonitor(@NonNull Context context, @NonNull Companion2 listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    private void register() {
        if (registered) {
            return;
        }

        // Sampled before registering so the first broadcast is compared with the real current
        // state rather than the default false or a value left from a previous start.
        connected = isNetworkConnected(appContext);
        try {
            appContext.registerReceiver(receiver, new IntentFilter(StringDecoder.decodeBytes(new byte[] { }, 161)));
            // If a SecurityException is thrown, the flag stays false, so a later onStart tries to
            // register again.
            registered = true;
        } catch (SecurityException e) {
            if (Logger2.isLoggable(StringDecoder.decodeBytes(new byte[] { }, 225), Log.WARN)) {
                Logger2.logWarn(StringDecoder.decodeBytes(new byte[] { }, 98),
                        StringDecrypt.decrypt2(new byte[] { }, 169), e);
            }
        }
    }

    private void unregister() {
        if (!registered) {
            return;
        }

        appContext.unregisterReceiver(receiver);
        registered = false;
    }

    @SuppressLint("MissingPermission")
    public boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                AdSdkHelper.checkNotNull(
                        (ConnectivityManager) context.getSystemService(StringDecrypt.decrypt2(new byte[] { }, 104)));
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (Logger2.isLoggable(StringDecoder.decodeBytes(new byte[] { }, 197), Log.WARN)) {
                Logger2.logWarn(StringDecrypt.decrypt2(new byte[] { }, 49),
                        StringDecoder.decodeBytes(new byte[] { }, 124), e);
            }
            // 查询失败时按已连接处理
            return true;
        }
        // A null NetworkInfo means there is no active network, so the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        this.register();
    }

    @Override
    public void onStop() {
        this.unregister();
    }

    @Override
    public void onDestroy() {
        // 暂无清理逻辑
    }

}
