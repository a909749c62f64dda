/*
 * Binds to an external service, waits for its binder, and reads an ID through IdServiceProxy. The
 * ServiceConnection callback, which Android delivers on the main thread, drops the binder into a
 * one-slot queue. getOAID blocks on that queue until the binder arrives, then unbinds in finally.
 * Because of that blocking wait, getOAID must run off the main thread, or the callback can never
 * deliver the binder.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid2.IdService.IdServiceProxy;
import com.text.codec.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidServiceClient {

    /**
     * Capacity 1: a second connect callback's put would wait until the first binder is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decodeBytes(new byte[]{}, 113));
            intent.setComponent(new ComponentName(StringDecoder.decodeBytes(new byte[]{}, 177), StringDecoder.decodeBytes(new byte[]{}, 244)));
            // 1 == Context.BIND_AUTO_CREATE
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // take() has no timeout, so if the service never connects, this waits
                    // indefinitely. An interrupt throws here, and the finally block still unbinds.
                    IdServiceProxy idServiceProxy = new IdServiceProxy(this.binderQueue.take());
                    str = idServiceProxy.getID();
                    new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 198)).append(str);
                } catch (Exception e) {
                } finally {
                    // Unbinding sits inside the successful-bind branch, so it is only attempted
                    // after bindService returned true.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        // Stays "" when binding fails or any step throws.
        return str;
    }
}
