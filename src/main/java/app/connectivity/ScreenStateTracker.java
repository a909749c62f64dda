package app.connectivity;

import android.app.Application;
import android.app.KeyguardManager;
import android.os.Build;
import android.os.PowerManager;

import app.base.AppHolder;

import com.guard.strings.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide holder of the user-present state, three pending flags and a timestamp.
 */
public class ScreenStateTracker {
    private static ScreenStateTracker instance;
    private final AtomicBoolean userPresent = new AtomicBoolean(false);
    private final AtomicBoolean screenOnPending = new AtomicBoolean(false);
    private final AtomicBoolean screenOffPending = new AtomicBoolean(false);
    private final AtomicBoolean presentPending = new AtomicBoolean(false);
    private long lastTimestamp = 0L;
    private volatile boolean initialized = false;

    private ScreenStateTracker() {
    }

    public static ScreenStateTracker getInstance() {
        if (instance == null) {
            instance = new ScreenStateTracker();
        }
        return instance;
    }

    public boolean isUserPresent() {
        return userPresent.get();
    }

    public boolean markUserPresent() {
        return userPresent.compareAndSet(false, true);
    }

    public boolean clearUserPresent() {
        return userPresent.compareAndSet(true, false);
    }

    public boolean isScreenOnPending() {
        return screenOnPending.get();
    }

    public boolean claimScreenOnPending() {
        return screenOnPending.compareAndSet(false, true);
    }

    public boolean clearScreenOnPending() {
        return screenOnPending.compareAndSet(true, false);
    }

    public boolean isScreenOffPending() {
        return screenOffPending.get();
    }

    public boolean claimScreenOffPending() {
        return screenOffPending.compareAndSet(false, true);
    }

    public boolean clearScreenOffPending() {
        return screenOffPending.compareAndSet(true, false);
    }

    public boolean isPresentPending() {
        return presentPending.get();
    }

    public boolean claimPresentPending() {
        return presentPending.compareAndSet(false, true);
    }

    public boolean clearPresentPending() {
        return presentPending.compareAndSet(true, false);
    }

    public long getElapsedMillis() {
        return Math.abs(System.currentTimeMillis() - lastTimestamp);
    }

    public long touchTimestamp() {
        lastTimestamp = System.currentTimeMillis();
        return lastTimestamp;
    }

    public void resetTimestamp() {
        lastTimestamp = 0L;
    }

    /**
     * Returns the cached user-present state unless {@code refresh} is set or nothing has been
     * computed yet; otherwise recomputes it from the keyguard and power state.
     */
    public boolean refreshUserPresent(Boolean refresh) {
        if (refresh || !initialized) {
            Application application = AppHolder.instance.getApplication();
            KeyguardManager keyguardManager = (KeyguardManager)
                    application.getSystemService(StringDecoder.decodeBytes(new byte[]{}, 7));

            boolean isLocked;
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                isLocked = true;
            } else {
                PowerManager powerManager = (PowerManager)
                        application.getSystemService(StringDecoder.decodeBytes(new byte[]{}, 234));
                if (Build.VERSION.SDK_INT >= 20) {
                    isLocked = !powerManager.isInteractive();
                } else {
                    isLocked = !powerManager.isScreenOn();
                }
            }

            boolean present = !isLocked;
            userPresent.getAndSet(present);
            initialized = true;
            return present;
        }
        return isUserPresent();
    }

    public void postScreenEvent() {
        i111Llll.ILLl111IL.ILLl111IL.ILLlLIllLl1l.ILLlLIllLl1l().IiILLIIil(new ScreenEvent());
    }
}
