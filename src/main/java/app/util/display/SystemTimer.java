/*
 * Singleton for time readings: now() and elapsedSince use wall-clock milliseconds, while Stopwatch
 * uses SystemClock.elapsedRealtime. Values from the two clocks must not be mixed.
 */
package app.util.display;

import android.os.SystemClock;

public final class SystemTimer {
    public static final SystemTimer INSTANCE;

    static {
        SystemTimer systemTimer = new SystemTimer();
        INSTANCE = systemTimer;
    }

    private SystemTimer() {

    }

    public final long now() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the absolute difference, so an actionTime in the future still gives a positive
     * result.
     */
    public final long elapsedSince(long actionTime) {
        long now = now();
        return Math.abs(now - actionTime);
    }

    public final Stopwatch newStopwatch(){
        return new Stopwatch();
    }

    /**
     * A stopwatch that counts from its start until it is paused, or until now while it is running.
     */
    public static final class Stopwatch {
        private long pausedAt;
        private long startedAt;

        public Stopwatch(long startedAt){
            this.startedAt = startedAt;
        }

        public Stopwatch(){
            this(SystemClock.elapsedRealtime());
        }

        public final long pauseAndElapsed() {
            pause();
            return getElapsed();
        }

        public final long start() {
            this.startedAt = SystemClock.elapsedRealtime();
            this.pausedAt = 0;
            return startedAt;
        }

        /**
         * Each call overwrites the previous pause point; the return value is always 0.
         */
        public final long pause() {
            this.pausedAt = SystemClock.elapsedRealtime();
            return 0;
        }

        /**
         * Returns -1 when never started. A pausedAt of zero or less means the watch is still
         * running, so current time is used. Example: started at 1000 and paused at 4000 gives
         * 3000.
         */
        public final long getElapsed() {
            if (startedAt == 0) {
                return -1;
            }
            long endTime = pausedAt;
            if (pausedAt <= 0) {
                endTime = SystemClock.elapsedRealtime();
            }
            return Math.abs(startedAt - endTime);
        }
    }
}
