/*
 * Minimal Service that returns no binder from onBind and adds nothing else.
 */
package com.obnelia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UnboundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
