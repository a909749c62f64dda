/*
 * Adapts a SpeedEngine, created by reflection in the constructor, to the SpeedTester interface.
 * handleState drives the lifecycle. State 5 registers this monitor and the callback with the
 * engine, passes the state on and starts a timer that polls the current speed every 500 ms. State
 * 4 cancels the timer and passes the state to the engine. onBytes turns a pair of counts into a
 * rate for engine.report, and getSpeed returns the engine's average.
 */
package speedtest.stats;

import com.codec.text.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedMonitor implements SpeedTester, ProgressListener {
    public SpeedEngine engine = null;
    public Timer timer;

    public SpeedMonitor(TestContext ctx) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method getInstance = null;
        Class<?> engineClass = null;
        // the engine implementation is looked up by name and created through its static factory
        try {
            // A missing class only logs a warning and leaves engineClass null, so the getMethod
            // call below then throws NullPointerException.
            engineClass = Class.forName(StringDecrypt.decrypt2(new byte[]{}, 88));
        } catch (ClassNotFoundException e) {
            Logger2.logLegacyWarn(StringDecrypt.decrypt2(new byte[] {}, 116), StringDecrypt.decrypt2(new byte[] {}, 164));
        }


        // getMethod throws NoSuchMethodException when the factory is absent; the constructor
        // declares it and lets it propagate.
        getInstance = engineClass.getMethod(StringDecrypt.decrypt2(new byte[] {}, 61));
        if (getInstance == null) {
            Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 226), StringDecoder.decodeBytes(new byte[] {}, 222));
        }

        // invoke with a null target calls the factory as a static method; a null result only logs
        // a warning, leaving engine null for every later call.
        this.engine = (SpeedEngine)getInstance.invoke(null);
        if (this.engine == null) {
            Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 140), StringDecrypt.decrypt2(new byte[] {}, 129));
        }

    }

    public void startTimer() {
        // Each start builds a new named Timer; the task first runs 500 ms after scheduling and
        // then every 500 ms.
        this.timer = new Timer(StringDecrypt.decrypt2(new byte[]{}, 45));
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The returned speed is not used here.
                SpeedMonitor.getEngine(SpeedMonitor.this).getCurrentSpeed();
            }
        };
        this.timer.schedule(task, 500L, 500L);
    }

    /**
     * Static accessor for engine, used by the anonymous TimerTask.
     */
    public static SpeedEngine getEngine(SpeedMonitor speedMonitor) {
        return speedMonitor.engine;
    }

    @Override
    public float getSpeed(int channel) {
        // channel is ignored; every channel gets the engine's average speed narrowed to float.
        return (float)this.engine.getAverageSpeed();
    }

    @Override
    public void onBytes(long tsMs, long len) {
        // Zero or negative lengths are dropped, which also keeps the division below from using a
        // zero divisor.
        if (len <= 0L) {
            return;
        }

        SpeedEngine speedEngine = this.engine;
        // Example: tsMs 2000 and len 500 give 2000 * 8 / (500 / 1000) = 16000 / 0.5 = 32000.
        double avgBitsPerSec = (double)tsMs * 8.0D / ((double)len / 1000.0D);
        // Arguments go to report in this order: the computed rate, then tsMs, then len.
        speedEngine.report(avgBitsPerSec, (double)tsMs, len);
    }

    @Override
    public float getLatestSpeed() {
        return this.getSpeed(0);
    }

    /**
     * Labels and both group getters return null in this class.
     */
    @Override
    public ArrayList<String> getLabels(int channel) {
        return null;
    }

    @Override
    public AdRequestParams getDownloadGroups() {
        return null;
    }

    @Override
    public AdRequestParams getUploadGroups() {
        return null;
    }

    @Override
    public void recordEvent(String eventName, Map<String, Integer> eventData) {
    }

    @Override
    public float getPeak() {
        // A fixed -1 is returned because no peak is tracked.
        return -1.0F;
    }

    public  void handleState(int state, Callback2 callback) {
        // Only states 4 and 5 have an effect; any other value is ignored.
        if (state == 4) {
            // timer is still null if state 5 never ran, so this check avoids a
            // NullPointerException.
            if (this.timer != null) {
                this.timer.cancel();
            }

            this.engine.setState(4);
        } else if (state == 5) {
            // The listener and callback are registered before state 5 reaches the engine, and the
            // polling timer starts last.
            this.engine.setListener(this);
            this.engine.setCallback(callback);
            this.engine.setState(5);
            this.startTimer();
        }

    }

    @Override
    public  void onResult(Result2 result, Map<String, Integer> eventData) {
    }
}
