/*
 * Base class for a periodic task that tracks its own due time. runAndGetNextTime asks
 * computeNextTime for the due time, runs execute once that time has passed, then updates the
 * failure count and last run time. It returns the recomputed due time for the caller to wait on.
 * Subclasses supply readiness, the normal interval, the backoff table, a name and the work itself.
 */
package analytics.event.dispatch;

import app.util4.NetworkInfo2;
import app.text.decrypt.StringDecrypt;
import com.text.decode.StringDecoder;

import org.json.JSONException;

public abstract class RetryTask {

    /**
     * Set by scheduleNow from any thread; the next computeNextTime clears it and makes the task
     * due at once.
     */
    public volatile boolean forceNow;
    public boolean paused;
    public final RequestContext owner;
    /**
     * Consecutive failed or throwing runs, reset to 0 by a successful run; selects the backoff
     * interval.
     */
    public int failures;
    public long lastRunTime;

    public RetryTask(RequestContext owner, long lastRunTime) {
        this.owner = owner;
        this.lastRunTime = lastRunTime;
    }

    public RetryTask(RequestContext owner) {
        this.owner = owner;
    }

    /**
     * Returns this, cast to the caller's type, so the call can be chained.
     */
    public <T extends RetryTask> T scheduleNow() {
        DebugLog.log(AdContext.newBuilder(StringDecoder.decodeBytes(new byte[]{}, 253)).append(this.getTaskName()).toString(), (Throwable)null);
        this.forceNow = true;
        return (T) this;
    }

    public abstract boolean isReady();

    /** Runs the task when it is due and returns the time of its next run. */
    public final long runAndGetNextTime() {
        long nextTime = this.computeNextTime();
        if(nextTime <= System.currentTimeMillis()) {
            boolean success;
            boolean threw = false;
            try {
                try {
                    success = this.execute();
                } catch (Exception exception) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 72), exception);
                    success = false;
                    threw = true;
                }
            } catch (Throwable throwable) {
                lastRunTime = System.currentTimeMillis();
                this.failures += 1;
                DebugLog.log(this.getTaskName() + StringDecoder.decodeBytes(new byte[]{}, 190) + "false", (Throwable) null);
                throw throwable;
            }
            lastRunTime = System.currentTimeMillis();
            String message;
            if (threw) {
                this.failures += 1;
                message = this.getTaskName() + StringDecrypt.decrypt2(new byte[]{}, 141) + "false";
            } else {
                // A run that returns false counts as a failure just like one that throws.
                this.failures = success ? 0 : this.failures + 1;
                message = this.getTaskName() + StringDecoder.decodeBytes(new byte[]{}, 144) + success;
            }
            DebugLog.log(message, (Throwable)null);
            nextTime = this.computeNextTime();
        }
        return nextTime;
    }

    public final long computeNextTime() {
        long waitTime = 0L;
        // When the task is ready and the owner is out of cooldown, the next check is 5 seconds
        // away, regardless of failures or a forced run.
        if(this.isReady() && !NetworkInfo2.isInCooldown(this.owner.lastRequestTime)) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 204), (Throwable)null);
            return System.currentTimeMillis() + 5000L;
        } else {
            if(this.forceNow) {
                this.lastRunTime = 0L;
                this.forceNow = false;
            } else if(this.failures > 0) {
                long[] intervals = this.getBackoffIntervals();
                // The table must be non-empty. Example: with {30000, 60000, 120000}, failures 1, 2
                // and 3 give 30 s, 60 s and 120 s, and failure 4 wraps back to 30 s.
                waitTime = intervals[(this.failures - 1) % intervals.length];
            } else {
                waitTime = this.getIntervalMillis();
            }

            // Measured from the last run, so a task whose lastRunTime is still 0 is due at once.
            return this.lastRunTime + waitTime;
        }
    }

    public abstract long getIntervalMillis();

    public abstract long[] getBackoffIntervals();

    public abstract String getTaskName();

    public abstract boolean execute() throws JSONException;
}
