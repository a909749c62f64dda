package app.thread.pool;

/** A background task of the content module; a higher priority runs first. */
public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {
    public int priority;

    @Override
    public int compareTo(PriorityTask other) {
        return Integer.compare(other.priority, priority);
    }
}
