package app.trace.event;

import app.trace.dispatch.TraceRecord;

/** Posted when the ads of one code id (the cache key) have loaded; a feed that waits for them releases its page. */
public class AdLoadEvent extends TraceRecord {
    private final String key;

    public AdLoadEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
