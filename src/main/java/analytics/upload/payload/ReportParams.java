/*
 * A mutable set of request parameters filled through chained setters, each of which stores its
 * argument and returns this so that calls can be strung together. create leaves every field at its
 * Java default (null, 0, 0f or false), while createDefault also stamps timestamp with the current
 * wall-clock time in epoch milliseconds. The fields userAgentValue, token, action, category,
 * pageToken, retryCount, timestamp, durationMs, retryable and status have no setter and are
 * assigned directly. Status holds one reported state, and PageInfo cannot change once built.
 */
package analytics.upload.payload;

import java.util.Map;

/** The parameters of one content request (a feed page, a card, a widget): what it asks for and for whom. */
public class ReportParams {
    public String eventType;
    public String eventName;
    public String eventPath;
    public String appId;
    public String sessionId;
    public String userAgent;
    public String userAgentValue;
    public String endpoint;
    public String token;
    public String label;
    public String action;
    public String category;
    public String message;
    public String pageToken;
    public int priority;
    public int level;
    public int count;
    public int width;
    public int retryCount;
    /**
     * Stays 0 unless createDefault stamped it or a caller assigns it directly.
     */
    public long timestamp;
    public long timeoutMs;
    public long durationMs;
    public float ratio;
    public float weight;
    public boolean sandbox;
    public boolean compressed;
    public boolean retryable;
    public Status status;
    public PageInfo pageInfo;
    public Map<String, Object> extras;

    public static ReportParams create() {
        return new ReportParams();
    }

    /**
     * Two objects made in the same millisecond get equal timestamps.
     */
    public static ReportParams createDefault() {
        ReportParams params = new ReportParams();
        params.timestamp = System.currentTimeMillis();
        return params;
    }

    public ReportParams setEventType(String eventType) { this.eventType = eventType; return this; }
    public ReportParams setEventName(String eventName) { this.eventName = eventName; return this; }
    public ReportParams setEventPath(String eventPath) { this.eventPath = eventPath; return this; }
    public ReportParams setAppId(String appId) { this.appId = appId; return this; }
    public ReportParams setSessionId(String sessionId) { this.sessionId = sessionId; return this; }
    public ReportParams setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
    public ReportParams setEndpoint(String endpoint) { this.endpoint = endpoint; return this; }
    public ReportParams setLabel(String label) { this.label = label; return this; }
    public ReportParams setMessage(String message) { this.message = message; return this; }
    public ReportParams setPriority(int priority) { this.priority = priority; return this; }
    public ReportParams setLevel(int level) { this.level = level; return this; }
    public ReportParams setCount(int count) { this.count = count; return this; }
    public ReportParams setWidth(int width) { this.width = width; return this; }
    public ReportParams setTimeoutMs(long timeoutMs) { this.timeoutMs = timeoutMs; return this; }
    public ReportParams setRatio(float ratio) { this.ratio = ratio; return this; }
    public ReportParams setWeight(float weight) { this.weight = weight; return this; }
    public ReportParams setSandbox(boolean sandbox) { this.sandbox = sandbox; return this; }
    public ReportParams setCompressed(boolean compressed) { this.compressed = compressed; return this; }
    /**
     * The caller's map object is kept as given, so later changes to that map show through here.
     */
    public ReportParams setExtras(Map<String, Object> extras) { this.extras = extras; return this; }
    /**
     * PageInfo is final inside, so moving to a new page position means building a new PageInfo and
     * setting it again.
     */
    public ReportParams setPageInfo(PageInfo pageInfo) { this.pageInfo = pageInfo; return this; }

    /** The state that a request reports back to the server. */
    public static class Status {
        /**
         * All four fields start as null or 0, and nothing here fills them.
         */
        public String name;
        public String value;
        public String label;
        public long timestamp;
    }

    /** Where a request stands in its feed: pages loaded, the last message, the items shown and the skipped ones. */
    public static class PageInfo {
        public final int loadCount;
        public final String message;
        public final int itemCount;
        /**
         * The skipped indexes are held as one string exactly as given; nothing here parses or
         * checks it.
         */
        public final String skipIndexes;

        public PageInfo(int loadCount, String message, int itemCount, String skipIndexes) {
            this.loadCount = loadCount;
            this.message = message;
            this.itemCount = itemCount;
            this.skipIndexes = skipIndexes;
        }
    }
}
