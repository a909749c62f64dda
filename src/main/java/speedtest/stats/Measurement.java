/*
 * Result2 implementation that holds a start time and an end time as plain longs with getters and
 * setters; its message, progress and status callbacks ignore their arguments.
 */
package speedtest.stats;

public class Measurement implements Result2 {
    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void onMessage(String eventId) {
    }

    public void onProgress(long bytes) {
    }

    public void onStatus(int status) {
    }

    public long startTime;
    public long endTime;
}
