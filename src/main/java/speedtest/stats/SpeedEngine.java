/*
 * Engine contract used by SpeedMonitor: speed queries, raw rate reports, state changes, and
 * listener and callback registration.
 */
package speedtest.stats;

public interface SpeedEngine {
    double getAverageSpeed();
    double getCurrentSpeed();
    void report(double speed, double bytes, long elapsedMs);
    void setState(int state);
    void setListener(ProgressListener listener);
    void setCallback(Callback2 callback);
}
