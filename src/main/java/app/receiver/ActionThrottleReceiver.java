package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.b.x.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

public final class ActionThrottleReceiver extends BroadcastReceiver {
    private long lastTriggerTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = (intent != null ? intent.getAction() : null);
        if (action == null) {
            return;
        }
        switch (action.hashCode()) {
            case -1645270254:
                if (action.equals(StringDecoder.decodeBytes(new byte[]{}, 212))) {
                    Logger2.logTrace(StringDecrypt.decrypt2(new byte[]{}, 234));
                    // Ignore repeated broadcasts arriving within 500 ms
                    if (System.currentTimeMillis() - lastTriggerTime > 500L) {
                        AdHost.delegate.onBroadcastAction();
                        lastTriggerTime = System.currentTimeMillis();
                    }
                }
                break;
        }
    }
}
