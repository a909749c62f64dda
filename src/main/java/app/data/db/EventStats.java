package app.data.db;

/** The pending events' count and the highest pending id, as the event DAO reads them. */
public final class EventStats {
    private final int count;
    private final int maxId;

    public EventStats(int count, int maxId) {
        this.count = count;
        this.maxId = maxId;
    }

    public int getCount() {
        return count;
    }

    public int readMaxId() {
        return maxId;
    }
}
