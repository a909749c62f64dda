package app.cache.util;

import java.util.LinkedHashSet;
import java.util.Set;

/** The news items that the user opened in this run, so that the list can show them as read. */
public final class NewsReadTracker {
    private static final NewsReadTracker INSTANCE = new NewsReadTracker();
    private static final int MAX = 500;
    private final Set<Long> viewed = new LinkedHashSet<>();

    public static NewsReadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordClick(long id) {
        viewed.remove(id);
        viewed.add(id);
        if (viewed.size() > MAX) {
            viewed.remove(viewed.iterator().next());
        }
    }

    public synchronized boolean isViewed(long id) {
        return viewed.contains(id);
    }
}
