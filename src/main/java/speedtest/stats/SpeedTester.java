/*
 * Tester contract implemented by SpeedMonitor: per-channel speed queries, byte and result
 * notifications, event recording, and download and upload server groups.
 */
package speedtest.stats;

import java.util.ArrayList;
import java.util.Map;

public interface SpeedTester {
    float getLatestSpeed();
    float getPeak();
    float getSpeed(int channel);
    ArrayList<String> getLabels(int channel);

    /**
     * SpeedMonitor ignores calls whose len is zero or less.
     */
    void onBytes(long tsMs, long len);
    void onResult(Result2 result, Map<String, Integer> eventData);
    void recordEvent(String eventName, Map<String, Integer> eventData);

    AdRequestParams getDownloadGroups();
    AdRequestParams getUploadGroups();
}
