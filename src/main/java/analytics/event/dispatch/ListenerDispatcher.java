/*
 * Lazily created singleton that forwards every EventListener2 callback to each registered
 * listener. Listeners sit in a copy-on-write set, so they can be added or removed from other
 * threads during dispatch; each loop iterates over the set as it stood when the loop began. Adding
 * the same listener twice keeps one entry, and null is ignored on both add and remove.
 */
package analytics.event.dispatch;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.event.EventListener2;

public class ListenerDispatcher implements EventListener2 {
    /**
     * Volatile so that, under the double-checked locking below, other threads see a fully
     * constructed instance.
     */
    public static volatile ListenerDispatcher instance;
    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();

    public static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(EventListener2 listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(EventListener2 listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void onEvent(boolean valid, String category, String action, String label, String source, String level, String props) {
        // Exceptions from a listener are not caught here, so a throwing listener stops the
        // remaining ones from receiving this call.
        for (EventListener2 listener : this.listeners) {
            listener.onEvent(valid, category, action, label, source, level, props);
        }
    }

    @Override
    public void onJsonEvent(boolean valid, JSONObject event) {
        for (EventListener2 listener : this.listeners) {
            listener.onJsonEvent(valid, event);
        }
    }

    @Override
    public void onLog(String level, String tag, String msg) {
        for (EventListener2 listener : this.listeners) {
            listener.onLog(level, tag, msg);
        }
    }

    @Override
    public void onJsonResult(boolean valid, JSONObject result) {
        for (EventListener2 listener : this.listeners) {
            listener.onJsonResult(valid, result);
        }
    }

    @Override
    public void onPair(String key1, String key2) {
        for (EventListener2 listener : this.listeners) {
            listener.onPair(key1, key2);
        }
    }
}
