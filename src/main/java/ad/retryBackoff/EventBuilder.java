package ad.retryBackoff;

import ad.cache.EventReporter;

/** The event that an in-feed ad loader sends once a slot (its code id, the label) has loaded its ads. */
public class EventBuilder {
    private String label;

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }

    public EventBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public void report() {
        EventReporter.getInstance().reportFinish(label);
    }

    public void send() {
        report();
    }
}
