/*
 * Adds a recording EventSender to the TrackerProxy instance, sends one event through EventTracker,
 * and expects exactly one record, built by trackEvent.
 */
package telemetry.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.telvezo.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerProxyTest {

    // The events that the app sends through its tracker facade reach the tracker that start-up adds to the proxy.
    @Test
    public void eventsReachTheAddedTracker() {
        final List<String> received = new ArrayList<>();
        TrackerProxy.getInstance().addTracker(new EventSender() {
            public void init(Application application) {}
            // send records the bare name, so the single-entry check also shows that the event did
            // not come through send.
            public void send(String name) { received.add(name); }
            public void setTimeout(int v) {}
            public void setMode(int v) {}
            public void setLevel(int v) {}
            // Joining the name and the map gives tab_click{tab=tools}, as a singleton map prints
            // as {tab=tools}.
            public void trackEvent(String name, Map<String, String> map) { received.add(name + map); }
            public void trackPurchase(String a, String b, String c, Map<String, ?> p) {}
        });
        EventTracker.sendEvent("tab_click", Collections.singletonMap("tab", "tools"));
        assertEquals(Collections.singletonList("tab_click{tab=tools}"), received);
        // This runs only when the assertion above passes.
        TrackerProxy.getInstance().put(null);
    }
}
