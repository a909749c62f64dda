/*
 * A bound service that hands every client the same static Binder and logs a warning on each bind
 * and unbind, while onCreate does nothing.
 */
package com.caldefen.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.b.x.StringDecoder;

import app.di.databinding.listed.Log2;
import app.text.decrypt.StringDecrypt;

public class BindingService extends Service {
    /**
     * Static, so every binding gets this one Binder instance.
     */
    public static IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        Log2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 246), StringDecoder.decodeBytes(new byte[]{}, 82));
        return binder;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 211), StringDecrypt.decrypt2(new byte[]{}, 40));
        // Defers to the default Service result, which is false, so onRebind is not requested on
        // later binds.
        return super.onUnbind(intent);
    }
}
