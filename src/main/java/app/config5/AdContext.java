package app.config5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.provider.api.ProviderSpec;
import app.text.decrypt.StringDecrypt;
import app.util.log.Logger2;
import com.strings.codec.StringDecoder;

public class AdContext extends ComponentBase {
    public int activityCount = 0;
    public boolean inBackground = false;
    public long startTime = System.currentTimeMillis();
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger2.logDebug(StringDecrypt.decrypt2(new byte[]{}, 179),
                    StringDecoder.decodeBytes(new byte[]{}, 89),
                    StringDecoder.decodeBytes(new byte[]{}, 166));
            checkTimeout();
        }
    };

    public AdContext(ProviderSpec spec) {
        super(spec);
        registerLifecycle();
        scheduleTimeout();
    }

    public final void checkTimeout() {
        long elapsed = System.currentTimeMillis() - startTime;
        // three hours
        if (elapsed >= 10800000L) {
            notifyCallback(false);
            scheduleTimeout();
        }
    }

    public final void registerLifecycle() {
        ((Application) EventTracker.getContext().getApplicationContext())
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity a, Bundle b) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity a) {
                    }

                    @Override
                    public void onActivityPaused(Activity a) {
                    }

                    @Override
                    public void onActivityResumed(Activity a) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity a, Bundle b) {
                    }

                    @Override
                    public void onActivityStarted(Activity a) {
                        activityCount++;
                        if (inBackground) {
                            restartSession();
                            inBackground = false;
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity a) {
                        activityCount--;
                        inBackground = activityCount == 0;
                    }
                });
    }

    public final void scheduleTimeout() {
        cancelTimeout();
        // three hours plus one second
        handler.sendEmptyMessageDelayed(1, 10801000L);
    }

    public final void restartSession() {
        Logger2.logDebug(StringDecrypt.decrypt2(new byte[]{}, 147),
                StringDecrypt.decrypt2(new byte[]{}, 254),
                StringDecoder.decodeBytes(new byte[]{}, 226));
        cancelTimeout();
        notifyCallback(true);
        scheduleTimeout();
    }

    public final void cancelTimeout() {
        handler.removeCallbacksAndMessages(null);
    }
}
