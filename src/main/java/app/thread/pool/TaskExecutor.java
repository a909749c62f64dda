/*
 * All callers share one pool through getInstance, and execute hands each task straight to it.
 */
package app.thread.pool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs the content module's background tasks, higher priority first. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    /**
     * Core and maximum size are both 2, so at most two tasks run at once. Waiting tasks sit in a
     * PriorityBlockingQueue ordered by PriorityTask.compareTo, highest priority first.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(PriorityTask task) {
        executor.execute(task);
    }
}
