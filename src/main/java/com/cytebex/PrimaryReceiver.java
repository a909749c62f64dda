/*
 * Answers every broadcast by writing one fixed diagnostic message; neither the context nor the
 * intent is read.
 */
package com.cytebex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.core.DiagnosticLogger;
import app.text.decrypt.StringDecrypt;

public final class PrimaryReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        DiagnosticLogger.info(StringDecrypt.decrypt2(new byte[0], 67));
    }
}
