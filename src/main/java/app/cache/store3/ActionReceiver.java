/*
 * A broadcast receiver that reads the incoming intent's action and compares it with a string that
 * StringDecrypt decodes at runtime.
 */
package app.cache.store3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.decrypt.StringDecrypt;

public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ((StringDecrypt.decrypt(new byte[] {}, 117)).equals(action));
    }
}
