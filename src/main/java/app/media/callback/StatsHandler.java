/*
 * Base class whose time, byte and key recorders do nothing unless overridden.
 */
package app.media.callback;

public class StatsHandler {
    public void recordTime(long curTime) {
    }

    public void recordBytes(long bufferingBytes) {
    }

    public void recordKey(String ks) {
    }
}
