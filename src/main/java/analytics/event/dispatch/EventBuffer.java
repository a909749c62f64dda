/*
 * Keeps two process-wide FIFO queues, one of pending events and one of recent log lines, each
 * guarded by synchronizing on the list itself; producers add with enqueue or addLogs, and drainTo
 * empties the events.
 */
package analytics.event.dispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class EventBuffer {
    public static final LinkedList<Event> pendingEvents = new LinkedList<>();
    public static final LinkedList<String> recentLogs = new LinkedList<>();

    public static void enqueue(Event event) {
        synchronized (pendingEvents) {
            // The oldest entry is dropped only when the size exceeds 300, so the list peaks at
            // 301: at 300 it grows to 301, and at 301 it polls to 300 and adds back to 301.
            if (pendingEvents.size() > 300) {
                pendingEvents.poll();
            }
            pendingEvents.add(event);
        }
    }

    /**
     * Copying and clearing happen under one lock, so each event is handed out once; returns how
     * many were moved.
     */
    public static int drainTo(ArrayList<Event> output) {
        synchronized (pendingEvents) {
            int size = pendingEvents.size();
            output.addAll(pendingEvents);
            pendingEvents.clear();
            return size;
        }
    }

    public static void addLogs(String[] logs) {
        synchronized (recentLogs) {
            if (recentLogs.size() > 300) {
                recentLogs.poll();
            }
            recentLogs.addAll(Arrays.asList(logs));
        }
    }
}
