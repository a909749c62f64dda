/*
 * Sets a boolean flag to true in the preferences supplied by PrefsGate. apply writes
 * asynchronously, so run returns without waiting for disk.
 */
package analytics.event.dispatch;

import android.content.Context;

import app.text.decrypt.StringDecrypt;

public final class PrefsFlagWriter implements Runnable {
    public final Context context;

    public PrefsFlagWriter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsGate.INSTANCE.getPrefs(this.context).edit().putBoolean(StringDecrypt.decrypt(new byte[]{}, 50), true).apply();
    }
}
