/*
 * Holds timing for one traced interval: dispatch stamps the start and posts to the dispatcher
 * singleton, which calls markEnd while notifying listeners.
 */
package app.trace.dispatch;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

import java.util.Locale;

public class TraceRecord {
    public boolean finished = true;
    public long startTime = 0L;
    public long endTime = 0L;

    public void markEnd() {
        // Zero means not yet ended, so only the first call sets the time.
        if (this.endTime == 0L) {
            this.endTime = System.currentTimeMillis();
        }
    }

    public void dispatch() {
        this.finished = true;
        this.startTime = System.currentTimeMillis();
        TraceDispatcher.getInstance().post(this);
    }

    public boolean isFinished() {
        return this.finished;
    }

    @Override
    @NonNull
    public String toString() {
        byte[] bytes = new byte[]{};
        // Elapsed milliseconds, e.g. start 1000 and end 1250 give 250.
        return String.format(Locale.getDefault(), StringDecoder.decodeBytes(bytes, 20), this.endTime - this.startTime);
    }
}
