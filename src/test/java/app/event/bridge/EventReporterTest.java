/*
 * Registers a recording EventSender on the TrackerProxy singleton, fires two EventReporter
 * methods, and checks what the sender receives. triggerEvent01 reaches send, and reportText01
 * reaches trackEvent with its text among the map's values.
 */
package app.event.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telemetry.tracking.EventSender;
import telemetry.tracking.TrackerProxy;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    // The named events that the screens report through the event reporter reach the app's tracker, with their values.
    @Test
    public void namedEventsReachTheTracker() {
        final List<String> received = new ArrayList<>();
        // Only send and trackEvent record anything. Any other path leaves received unchanged, and
        // the size check of 2 catches that.
        TrackerProxy.getInstance().addTracker(new EventSender() {
            public void init(Application application) {}
            public void send(String name) { received.add("raw:" + name); }
            public void setTimeout(int v) {}
            public void setMode(int v) {}
            public void setLevel(int v) {}
            // The map's values are copied into an ArrayList, whose toString gives the bracketed
            // form the assertion compares with.
            public void trackEvent(String name, Map<String, String> map) { received.add(name + new ArrayList<>(map.values())); }
            public void trackPurchase(String a, String b, String c, Map<String, ?> p) {}
        });

        EventReporter.instance.triggerEvent01();
        EventReporter.getInstance().reportText01("sunny");

        assertEquals(2, received.size());
        assertEquals("raw:", received.get(0));
        assertEquals("[sunny]", received.get(1));
        // The proxy is a shared singleton, so the test ends by calling put(null) on it. This line
        // runs only if every assertion passed.
        TrackerProxy.getInstance().put(null);
    }
}
