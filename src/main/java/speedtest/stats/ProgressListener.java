/*
 * Empty marker interface; SpeedMonitor implements it and registers itself through setListener.
 */
package speedtest.stats;

public interface ProgressListener {
}
