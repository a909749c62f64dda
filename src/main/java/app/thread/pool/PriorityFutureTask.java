package app.thread.pool;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A future task that carries the priority and kind under which the app's task executor runs it. */
public class PriorityFutureTask<V> extends FutureTask<V> {
    public final int priority;
    public final int kind;

    public PriorityFutureTask(Callable<V> callable, int priority, int kind) {
        super(callable);
        this.priority = priority;
        this.kind = kind;
    }
}
