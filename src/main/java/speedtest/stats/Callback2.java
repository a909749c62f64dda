/*
 * Empty marker interface; SpeedMonitor hands an instance to the engine's setCallback.
 */
package speedtest.stats;

public interface Callback2 {
}
